package engine;

import engine.utils.ColorRGB;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class LoadingScreen extends Canvas
{
	private final Settings _settings;
	private final ProgressBar _progressBar;
	private Thread _jobThread;
	private JobExeption _jobEx;
	
	public LoadingScreen(Settings settings)
	{
		super();
		setFullScreenMode(true);
		_settings=settings;

		
		// The bar is 80% of the screen width and starts 10% in, so it is centred; it sits 88%
		// down. On a 240-pixel-wide screen it is 192 wide at x=24.
		_progressBar = new ProgressBar("",(int)(getWidth()*0.8f),(int)(getHeight()*0.05f),(int)(getWidth()*0.1f),(int)(getHeight()*0.88f),_settings);
	}
	public void load(LoadJob job,String jobName)
	{
		
		_jobThread=new Thread(job,jobName);
		_progressBar.setName(jobName);

		// The bar shares the job's Progress object, so values the job writes appear on the next
		// repaint with no copying.
		_progressBar.setProgress(job.getProgressHandle());
		_jobEx = job.getExeptionHandle();
		
		_jobThread.start();
		// isDone stays false while the thread is alive, so this loop holds the caller until run
		// returns.
		while(!isDone())
		{
			try
			{
				update();
				Thread.sleep(100);
			} catch (InterruptedException ex)
			{
				throw new Error("LoadingScreen.load Error: "+ex.getMessage());
			}
		}
		// One last check after the thread ends catches an error recorded just before it finished
		// and paints the final state.
		update();
	}
	protected void paint(Graphics g)
	{
		if(_settings.LOADING_COLOR_BACKGROUND!=null)
		{
			g.setColor(_settings.LOADING_COLOR_BACKGROUND.getRGB());
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		}
		if(_settings.LOADING_IMAGE_BACKGROUND!=null)
		{
			g.drawImage(_settings.LOADING_IMAGE_BACKGROUND, getWidth()/2, getHeight()/2, Graphics.VCENTER|Graphics.HCENTER);
		}
		
		if(_settings.LOADING_IMAGE_ICON!=null)
		{
			g.drawImage(_settings.LOADING_IMAGE_ICON, getWidth()/2, getHeight()/2, Graphics.VCENTER|Graphics.HCENTER);
		}
		
		g.setColor(_settings.LOADING_COLOR_COPYRIGHT.getRGB());
		Font font =_settings.LOADING_FONT_COPYRIGHT;
		g.setFont(font);
		g.drawString("\u00a9Example Author", this.getWidth()/2,  font.getHeight(), Graphics.HCENTER|Graphics.BASELINE);
		
		_progressBar.paint(g);
		
		g.setColor(ColorRGB.BLACK.getRGB());
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		// Drawn in the small system font, right-aligned 1 pixel from the right edge on the bottom
		// text row.
		g.drawString(Settings.VERSION, getWidth()-g.getFont().stringWidth(Settings.VERSION)-1,getHeight()-g.getFont().getHeight(),Graphics.TOP|Graphics.LEFT);
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
		g.drawString("תשע\"ח", this.getWidth()/2,  (int)(getHeight()*0.22f), Graphics.HCENTER|Graphics.BASELINE);
		
		
	}
	private void update()
	{
		if(_jobEx.hasExeption())
			throw new Error("Unexpected error occurred during the process of Thread: "+_jobThread.getName()+"\nError: "+_jobEx.getMessage());
		// repaint only queues a paint request; the actual drawing happens later on the UI thread.
		repaint();
	}
	private boolean isDone()
	{
		// Before the first load there is no thread, so the screen is not done.
		if(_jobThread==null)
			return false;
		return !_jobThread.isAlive();
	}
}

/*
 * Draws a rounded progress bar whose fill width follows a Progress value, with a label of name,
 * animated dots and a whole-number percent. The Progress is private by default, but
 * setProgress(Progress) can swap in a shared one, and the float setter and reset then change that
 * shared object.
 */
package engine;

import engine.utils.Progress;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ProgressBar
 {

	/**
	 * Dot animation cycle length: each paint advances one step, and each third of the cycle (4
	 * steps) adds one dot.
	 */
	private final static int NUM_STEPS = 12;
	private final Settings _settings;
	private int _step=0;
	private Progress _progress=null;
	private String _name;
	private final int _height;
	private final int _width;
	private final int _x;
	private final int _y;
	public ProgressBar(String name,int width,int height,int x,int y,Settings settings)
	{
		_name=name;
		_height=height;
		_width=width;
		_x=x;
		_y=y;
		_progress=new Progress();
		_settings=settings;
	}
	public void paint(Graphics g)
	{
		g.setColor(_settings.PROGRESS_BAR_COLOR_PROGRESS.getRGB());
		// Fill width scales with progress: value 0.5 on a 192-wide bar fills 96 pixels.
		g.fillRoundRect(_x, _y, (int)(_width*_progress.value()), _height, 15, 15);
		g.setColor(_settings.PROGRESS_BAR_COLOR_EDGE.getRGB());
		g.drawRoundRect(_x, _y, _width, _height, 15, 15);
		g.setColor(_settings.PROGRESS_BAR_COLOR_FONT.getRGB());
		Font font=_settings.PROGRESS_BAR_FONT;
		g.setFont(font);
		
		// The percent is cut off, not rounded: 0.999 shows as 99%.
		g.drawString(_name+getDots()+" "+(int)(_progress.value()*100)+"%", _x+_width/2, _y+_height/2-font.getHeight()/2, Graphics.HCENTER|Graphics.TOP);
		
	}
	private String getDots()
	{
		String rv="";
		// Step 0 gives no dots, steps 1–4 give one, 5–8 two and 9–11 three.
		for(int i=0;i<_step;i+=NUM_STEPS/3)
		{
			rv+=".";
		}
		_step=(_step+1)%NUM_STEPS;
		return rv;
	}
	/**
	 * 
	 * @param progress 0.0f->nothing    1.0f->done
	 */
	public void setProgress(float progress)
	{
		// Progress only moves forward; a lower value is ignored, so use reset to go back to zero.
		if(progress>_progress.value())
			_progress.setProgress(progress);
	}
	public void setProgress(Progress progress)
	{
		_progress=progress;
	}
	public void setName(String name)
	{
		_name=name;
	}
	public void reset(String name)
	{
		_name=name;
		_progress.setProgress(0.0f);
	}
}

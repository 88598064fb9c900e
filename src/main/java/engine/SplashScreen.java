package engine;

import engine.utils.ColorRGB;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas
{
	//Fields
	//-Graphics
	private ColorRGB _backgroud = ColorRGB.WHITE;
	private Image _backgroundImage = null;
	
	//-Objects
	private final Display _disp;
	private Displayable _nextScreen;
	private Timer _timer;
	
	//-Analysis Fields
	final int _timeout;
	int _currTicks;
	
	//***Constructors
	public SplashScreen(Display disp, Displayable nextScreen, int maxTimeout)
	{
		_timer = null;
		_disp = disp;
		_nextScreen = nextScreen;
		_timeout = maxTimeout;
		_currTicks = 0;
		
		setFullScreenMode(true);
	}
		
	//***Methods
	//-Setters
	public void start()
	{
		_timer = new Timer();
		
		_timer.scheduleAtFixedRate(new TimerTask(){
			public void run()
			{
				// Counts roughly elapsed milliseconds: with a timeout of 2000, the 201st tick
				// reaches 2010 and calls next() on the timer thread.
				_currTicks += 10;
				if(_currTicks > _timeout)
					next();
			}
		}, 0, 10);
	}
		
	public boolean isAlive()
	{
		return _timer != null;
	}
	
	public void setGraphics(ColorRGB background, Image backgroundImage)
	{
		_backgroud = background;
		_backgroundImage = backgroundImage;
	}
	
	public void setNextScreen(Displayable nextScreen)
	{
		_nextScreen = nextScreen;
	}
	
	//-Events
	protected void keyPressed(int keyCode) 
	{
		next();
	}
	
	//*********
	//->painting
	protected void paint(Graphics g)
	{
		//Erase all
		g.setColor(_backgroud.getRGB());
		g.fillRect(0, 0, getWidth(), getHeight());
		
		//Recreate and draw backgroud
		if(_backgroundImage != null)
			g.drawImage(_backgroundImage, getWidth()/2, getHeight()/2, 
					Graphics.HCENTER | Graphics.VCENTER);
		
		//Recreate and draw copyright text
		g.setColor(_backgroud.R - 70, _backgroud.G - 70, _backgroud.B - 70);
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, 
				Font.SIZE_SMALL);
		g.setFont(font);
		
		// The baseline sits one font height below the top, centered horizontally. The color is the
		// background's components, each lowered by 70.
		g.drawString("©Sample Author", getWidth()/2, font.getHeight(), 
		Graphics.HCENTER | Graphics.BASELINE);
		
		//Recreate and draw version text
		g.setColor(200,200,200);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		// The x position is the width minus one minus the text width, so the string ends one pixel
		// from the right edge. Its top sits one font height above the bottom.
		g.drawString(Settings.VERSION, getWidth() - 1 - 
				g.getFont().stringWidth(Settings.VERSION), 
				getHeight() - g.getFont().getHeight(), Graphics.LEFT | Graphics.TOP);
	}
	
	//*********
	//->private
	final void next()
	{
		// Both the timeout and keyPressed reach here. Nulling the timer afterwards makes isAlive()
		// false.
		if(_timer != null)
			_timer.cancel();
		if(_nextScreen == null)
			throw new Error("SplashScreen.next error: nextScreen is null");
		_timer = null;
		_disp.setCurrent(_nextScreen);
	}
}

/*
 * Vertical scroll indicator that tracks the top visible line among numLines, with linesPerPage
 * shown at once. Scrolling past either end wraps around. paint draws a track and a thumb whose
 * height is the visible fraction of the content.
 */
package engine;

import javax.microedition.lcdui.Graphics;

public class ScrollingBar
{
	private final ScrollingBarSettings _settings;
	private final int _width;
	private final int _height;
	private final int _x;
	private final int _y;
	
	private int _numLines;
	private float _pageSize;
	private final int _linesPerPage;
	private int _currLine;
	
	
	public ScrollingBar(int x,int y,int width,int height,int numLines,int linesPerPage,ScrollingBarSettings settings)
	{
		_x=x;
		_y=y;
		_width=width;
		_height=height;
		_numLines=numLines;
		_linesPerPage=linesPerPage;
		// Visible fraction, for example 5 of 20 lines gives 0.25; float division by zero lines
		// gives Infinity, not an exception.
		_pageSize=(float)linesPerPage/_numLines;
		_currLine=0;
		_settings=settings;
	}
	public void scrollDown()
	{
		// Moves down only until the last page starts; with 20 lines and 5 per page the top stops
		// at 15 and the next press wraps to 0.
		if(_currLine+_linesPerPage<_numLines)
		{
			_currLine++;
		}else _currLine=0;
	}
	public void scrollUp()
	{
		if(_currLine-1>=0)
		{
			_currLine--;
		}else _currLine=Math.max(_numLines-_linesPerPage,0);
		
	}
	public void setScroll(int scroll)
	{
		// Accepts 0 up to numLines inclusive.
		if(scroll<0||scroll>_numLines)
			throw new Error("ScrollingBar.setScroll error: invalid scroll "+scroll);
		_currLine=scroll;
	}
	public void setNumLines(int numLines)
	{
		_numLines=numLines;
		// The current line is not clamped to the new count.
		_pageSize=(float)_linesPerPage/_numLines;
	}
	public void paint(Graphics g)
	{
		g.setColor(_settings.COLOR_BACKGROUND.getRGB());
		g.fillRoundRect(_x, _y, _width, _height, 7, 7);
		g.setColor(_settings.COLOR_BAR.getRGB());
		int relY=(int)(Math.ceil((float)_currLine/_numLines*(_height))+1);
		// Thumb is at least 5 pixels tall; 0.25 of 100 gives 25.
		int h=(int)Math.max(_pageSize*_height,5);
		if(relY+h>_height)
			relY=_height-h;
		// The two fills one pixel apart widen the thumb by a pixel to the right.
		g.fillRoundRect(_x+1, _y+relY, _width, h, 7, 7);
		g.fillRoundRect(_x, _y+relY, _width, h, 7, 7);
		g.setColor(_settings.COLOR_EDGE.getRGB());
		g.drawRoundRect(_x, _y, _width, _height, 7, 7);
		
	}
}

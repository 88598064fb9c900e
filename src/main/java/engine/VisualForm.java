/*
 * Displays a scrollable page of text in three parts (title, subtitle and body), each wrapped with
 * the info font into lines that fit the canvas width. Each setText method rewraps its part and
 * rebuilds the scroll bar, so one of them must run before painting or scrolling. UP and DOWN keys
 * move a line offset that wraps around at both ends. paint draws the three parts one after another
 * from that offset, right-aligned.
 */
package engine;

import engine.utils.RichString;
import engine.utils.StringVector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class VisualForm extends Canvas
{
	//Fields
	//-Padding
	private static final int EDGE_UP = 3, EDGE_LEFT = 10, EDGE_DOWN = 3,
	EDGE_RIGHT = 3;

	//-Objects
	private final Settings _settings;
	private ScrollingBar _scrollingBar;
	
	private StringVector _title, _subTitle, _body;
	
	private int _lineOffset;
	
	//***Constructors
	public VisualForm(String formTitle, Settings settings)
	{
		_scrollingBar = null;
		_lineOffset = 0;
		
		_settings = settings;
		
		_title = new StringVector();
		_subTitle = new StringVector();
		_body = new StringVector();
		
		// Sets the Displayable title shown by the platform, not the drawn title text.
		setTitle(formTitle);
	}
	
	//***Methods
	//-Setters
	public void setTextTitle(String title)
	{
		_title = breakIntoLines(title, _settings.INFO_FONT);
		// The leading empty line leaves a blank row above the title. The two empty lines added to
		// the subtitle separate it from the body.
		_title.insertElementAt("", 0);
		
		initScrollingBar();
	}
	
	public void setTextSubtitle(String subTitle)
	{
		_subTitle = breakIntoLines(subTitle, _settings.INFO_FONT);
		_subTitle.addElement("");
		_subTitle.addElement("");
		
		initScrollingBar();
	}
	
	public void setTextBody(String body)
	{
		_body = breakIntoLines(body, _settings.INFO_FONT);
		
		initScrollingBar();
	}
	
	public void setText(RichString text)
	{
		_title = breakIntoLines(text.title, _settings.INFO_FONT);
		_title.insertElementAt("", 0);
		
		_subTitle = breakIntoLines(text.subTitle, _settings.INFO_FONT);
		_subTitle.addElement("");
		_subTitle.addElement("");
		
		_body = breakIntoLines(text.body, _settings.INFO_FONT);
		
		initScrollingBar();
	}
	
	//->Trivia
	public int size()
	{
		// Includes those blank padding lines, so scrolling and the scroll bar count them too.
		return _title.size() + _subTitle.size() + _body.size();
	}
	
	public void scrollDown()
	{
		final int LINES_PER_PAGE = (getHeight() - EDGE_UP - EDGE_DOWN)
			/(_settings.INFO_FONT.getHeight() + _settings.INFO_LINE_PADDING);
		// With a 320-pixel height, a 20-pixel font and 5 pixels of line padding, a page holds
		// 314/25 = 12 lines. 20 text lines plus 3 bottom lines give maxScroll 11, so the offset
		// runs 0..11 and the twelfth press wraps it to 0.
		final int maxScroll = size() + _settings.INFO_BOTTOM_LINES - LINES_PER_PAGE;
		
		_lineOffset++;
		_scrollingBar.scrollDown();
		
		if(_lineOffset > maxScroll)
			_lineOffset = 0;
	}
	
	public void scrollUp()
	{
		final int LINES_PER_PAGE = (getHeight() - EDGE_UP - EDGE_DOWN)
			/(_settings.INFO_FONT.getHeight() + _settings.INFO_LINE_PADDING);
		final int maxScroll = size() + _settings.INFO_BOTTOM_LINES - LINES_PER_PAGE;
		
		_lineOffset--;
		_scrollingBar.scrollUp();
		
		// Scrolling up from 0 jumps to the last offset. If all the text fits on one page,
		// maxScroll is negative and the offset stays 0.
		if(_lineOffset < 0)
			_lineOffset = Math.max(maxScroll, 0);
	}
	
	//*********
	//->painting
	protected void paint(Graphics g)
	{
		//Erase
		if(_settings.INFO_COLOR_BACKGROUND != null)
		{
			g.setColor(_settings.INFO_COLOR_BACKGROUND.getRGB());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		
		//Paint background
		if(_settings.INFO_IMAGE_BACKGROUND != null)
			g.drawImage(_settings.INFO_IMAGE_BACKGROUND, getWidth() + 20, 0, 
					Graphics.RIGHT | Graphics.TOP);
		
		//Paint text
		int screenLine;
		// screenLine carries across the three loops, so each part continues directly below the
		// previous one on screen.
		g.setColor(_settings.INFO_COLOR_FONT.getRGB());
		g.setFont(_settings.INFO_FONT);
		for(screenLine = 0; screenLine + _lineOffset < _title.size(); screenLine++)
		{
			int yPos = EDGE_UP +
			screenLine*(g.getFont().getHeight() + _settings.INFO_LINE_PADDING);
			
			// Rows past the bottom margin are not drawn, but the loop still walks the remaining
			// lines.
			if(yPos < getHeight() - EDGE_UP - EDGE_DOWN)
				g.drawString(_title.elementAt(screenLine + _lineOffset), 
					getWidth() - EDGE_RIGHT - _settings.INFO_TEXT_PADDING, EDGE_UP + 
					screenLine*(g.getFont().getHeight() + _settings.INFO_LINE_PADDING), 
					Graphics.RIGHT | Graphics.TOP);
		}
		
		// Subtracting _title.size() turns the combined line index into a subtitle index. The body
		// loop below subtracts both sizes.
		for(; screenLine + _lineOffset < _title.size() + _subTitle.size(); screenLine++)
		{
			int yPos = EDGE_UP +
			screenLine*(g.getFont().getHeight() + _settings.INFO_LINE_PADDING);
			
			if(yPos < getHeight() - EDGE_UP - EDGE_DOWN)
				g.drawString(_subTitle.elementAt(screenLine + _lineOffset 
					- _title.size()), getWidth() - EDGE_RIGHT - _settings.INFO_TEXT_PADDING, EDGE_UP + 
					screenLine*(g.getFont().getHeight() + _settings.INFO_LINE_PADDING), 
					Graphics.RIGHT | Graphics.TOP);
		}
		
		for(; screenLine + _lineOffset < _title.size() + _subTitle.size()
		+ _body.size(); screenLine++)
		{
			int yPos = EDGE_UP +
			screenLine*(g.getFont().getHeight() + _settings.INFO_LINE_PADDING);
			
			if(yPos < getHeight() - EDGE_UP - EDGE_DOWN)
				g.drawString(_body.elementAt(screenLine + _lineOffset 
					- _title.size() - _subTitle.size()), 
					getWidth() - EDGE_RIGHT - _settings.INFO_TEXT_PADDING, EDGE_UP + 
					screenLine*(g.getFont().getHeight() + _settings.INFO_LINE_PADDING), 
					Graphics.RIGHT | Graphics.TOP);
		}
		
		//Paint ScrollingBar
		_scrollingBar.paint(g);
	}

	//*********
	//->events
	protected void keyPressed(int keyCode)
	{
		// Keys other than UP and DOWN change nothing but still cause a repaint.
		switch(getGameAction(keyCode))
		{
		case UP:
			scrollUp();
			break;
		case DOWN:
			scrollDown();
			break;
		}
		repaint();
	}
	
	//*********
	//->private
	private StringVector breakIntoLines(String text, Font f)
	{
		final char NEW_LINE = '\n';
		// For example, a 240-pixel canvas with INFO_TEXT_PADDING 10 wraps at 240-3-10-10-10 = 207
		// pixels. The width is read at the moment the text is set.
		int maxWidth = getWidth() - EDGE_RIGHT - EDGE_LEFT -
			_settings.INFO_TEXT_PADDING - 10;
		
		StringVector rv = new StringVector();
		
		String line = "";
		for(int i = 0; i < text.length(); i++)
		{
			//Add Current
			if(text.charAt(i) == NEW_LINE)
			{
				// Each newline emits the current line, even an empty one, so blank lines in the
				// text are kept.
				rv.addElement(line);
				line = "";
			}
			else
				line += text.charAt(i);
			//Check if the line is too full
			if(f.stringWidth(line) > maxWidth)
			{
				// On overflow the line is cut just after its last space, which stays at the end of
				// the emitted line, and the rest is carried forward.
				int breakIdx = getBreakPoint(line);
				if(breakIdx != -1)
				{
					rv.addElement(line.substring(0, breakIdx + 1));
					line = line.substring(breakIdx + 1);
				}
				else
				{
					//No space to break at: move the overflowing character to the next line
					rv.addElement(line.substring(0, line.length() - 1));
					line = line.substring(line.length() - 1);
				}
			}
		}
		// Only a non-empty remainder is added, so a trailing newline adds no blank line and empty
		// text yields an empty vector.
		if(line.length() > 0)
			rv.addElement(line);
		
		return rv;
	}
	
	private void initScrollingBar()
	{
		// A new bar is built on every text change from size() plus INFO_BOTTOM_LINES and the same
		// lines-per-page quotient that scrollDown and scrollUp use.
		_scrollingBar = new ScrollingBar(1, 
			4 + _settings.SCROLLINGBAR_SETTINGS.PADDING,
			8, getHeight() 
			- EDGE_UP - EDGE_DOWN - 2*_settings.SCROLLINGBAR_SETTINGS.PADDING, 
			size() + _settings.INFO_BOTTOM_LINES,
			(getHeight() - EDGE_UP - EDGE_DOWN)
			/(_settings.INFO_FONT.getHeight() + _settings.INFO_LINE_PADDING),
			_settings.SCROLLINGBAR_SETTINGS);
	}

	private static int getBreakPoint(String sentence)
	{
		final char WORD_TERMINATORS = ' ';

		for (int i = sentence.length() - 1; i >= 0; i--)
		{
			if (sentence.charAt(i) == WORD_TERMINATORS)
				return i;
		}
		return -1;
	}
}

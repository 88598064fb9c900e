/*
 * Keypad text entry box using multi-tap: each digit key cycles through the characters listed for
 * it in the settings KEYMAP. A timer task bumps a tick counter about every millisecond. A second
 * press of the same key within MAX_TICKS ticks replaces the last character with the next one in
 * that key's list. hasTextChanged is a read-and-clear flag meant for polling. paint draws the box,
 * the aligned text and a cursor line only while the box is visible.
 */
package engine;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class SearchBox
{
	/**
	 * Index i holds the key code of digit i, which selects settings.KEYMAP[i].
	 */
	private static final int[] KEY_MAP = new int[]{Canvas.KEY_NUM0,Canvas.KEY_NUM1,Canvas.KEY_NUM2,Canvas.KEY_NUM3,
		Canvas.KEY_NUM4,Canvas.KEY_NUM5,Canvas.KEY_NUM6,Canvas.KEY_NUM7,Canvas.KEY_NUM8,Canvas.KEY_NUM9};
	//ticks of the 1 ms timer allowed between repeated presses of the same key
	private static final int MAX_TICKS=700;
	
	private final SearchBoxSettings _settings;
	
	private boolean _visible=false;
	private boolean _textChanged=false;
	private String _string="";
	
	private final int _x;
	private final int _y;
	private final int _width;
	private final int _height; 
	
	
	/**
	 * Advanced by the timer task and compared with _lastKeyPressedTime to spot repeat presses.
	 */
	long _currTicks=0;
	private int _lastKeyPressed;
	private long _lastKeyPressedTime;
	private int _timesRepeated;
	
	public SearchBox(int x,int y,int w,int h,SearchBoxSettings settings)
	{
		_x=x;
		_y=y;
		_width=w;
		_height=h;
		_settings=settings;
		
		// The tick rate depends on the platform timer, so a tick only roughly equals a
		// millisecond.
		Timer t=new Timer();
		t.scheduleAtFixedRate(new TimerTask() 
		{
			public void run()
			{
				_currTicks++;
			}
		}, 0, 1);
	}
	public void pressKey(int keyCode)
	{
		
		switch(keyCode)
		{
		case Canvas.KEY_NUM0:
		case Canvas.KEY_NUM1:
		case Canvas.KEY_NUM2:
		case Canvas.KEY_NUM3:
		case Canvas.KEY_NUM4:
		case Canvas.KEY_NUM5:
		case Canvas.KEY_NUM6:
		case Canvas.KEY_NUM7:
		case Canvas.KEY_NUM8:
		case Canvas.KEY_NUM9:
			// With KEYMAP_ENGLISH, pressing 2 gives "a" and quick repeats give "b", "c", "2", then
			// wrap back to "a".
			if(keyCode==_lastKeyPressed&&_currTicks-_lastKeyPressedTime<=MAX_TICKS)
			{
				_timesRepeated++;
				// The window is measured from the latest press, so a steady run of taps keeps
				// cycling.
				_lastKeyPressedTime=_currTicks;
				// If the text was cleared in between, there is nothing to delete and the new
				// character is simply added.
				deleteLastChar();
				try
				{
					_string+=getChar(keyCode,_timesRepeated);
				} catch (Exception ex)
				{
					// Any failure from getChar, such as a missing or empty KEYMAP entry, becomes
					// an Error.
					throw new Error(ex.getMessage());
				}
				_textChanged=true;
			}else//the key changed/time passed
			{
				_lastKeyPressed=keyCode;
				_lastKeyPressedTime=_currTicks;
				// A new sequence starts at the first character in the key's list.
				_timesRepeated=0;
				try
				{
					_string+=getChar(keyCode,_timesRepeated);
				} catch (Exception ex)
				{
					throw new Error(ex.getMessage());
				}
				_textChanged=true;
			}
			
			break;
		default:
			// Any other key ends the multi-tap run, so the next digit adds a new character.
			_lastKeyPressed=-1;
			break;
		}
	}
	public void hide()
	{
		// Hiding clears the text and the tap run but does not set the changed flag.
		_string="";
		_lastKeyPressed=-1;
		_visible=false;
	}
	public void show()
	{
		_visible=true;
	}
	public boolean isVisible()
	{
		return _visible;
	}
	public boolean hasTextChanged()
	{
		// Returns true once per batch of changes, then resets, so a poller reacts to each change
		// only once.
		if(_textChanged)
		{
			_textChanged=false;
			return true;
		}
		return false;
	}
	public String getString()
	{
		return _string;
	}
	public void clear()
	{
		_string="";
		// Sets the changed flag even if the text was already empty.
		_textChanged=true;
	}
	public void deleteLastChar()
	{
		if(_string.length()>0)
		{
			_string=_string.substring(0, _string.length()-1);
			_textChanged=true;
		}
	}
	public void paint(Graphics g)
	{
		if(!_visible)
			return;
		if(_settings.COLOR_BACKGROUND!=null)
		{
			g.setColor(_settings.COLOR_BACKGROUND.getRGB());
			g.fillRect(_x, _y, _width, _height);
		}
		g.setColor(_settings.COLOR_BOX.getRGB());
		g.drawRect(_x, _y, _width, _height);
		g.setFont(_settings.FONT);
		g.setColor(_settings.COLOR_FONT.getRGB());
		g.drawString(_string,getTextX(g.getFont()),_y,Graphics.TOP|Graphics.LEFT);
		g.setColor(_settings.COLOR_FONT.getRGB());
		// The cursor is a vertical line inset 5 pixels from the top and bottom of the box.
		g.drawLine(getCursorX(g.getFont()),_y+5, getCursorX(g.getFont()), _y+_height-5);
	}
	private int getTextX(Font f)
	{
		switch (_settings.ALIGNMENT)
		{
			case SearchBoxSettings.ALIGNMENT_RIGHT:
				// Text ends TEXT_PADDING pixels from the right edge: x 0, width 100, text width
				// 30, padding 2 gives 68.
				return _x+_width-f.stringWidth(_string)-_settings.TEXT_PADDING;
			case SearchBoxSettings.ALIGNMENT_LEFT:
				return _x+_settings.TEXT_PADDING;
			case SearchBoxSettings.ALIGNMENT_MIDDLE:
				return _x+(_width-f.stringWidth(_string))/2;
			default: throw new IllegalArgumentException("VisualList.getTextX Error:Invalid alignment: "+_settings.ALIGNMENT);
			
		}
	}
	private int getCursorX(Font f)
	{
		switch (_settings.ALIGNMENT)
		{
			case SearchBoxSettings.ALIGNMENT_RIGHT:
				// For right alignment the cursor sits 3 pixels left of the text start; for left
				// alignment it sits 3 pixels past the text end; for middle it sits 3 pixels right
				// of the centred text start.
				return _x+_width-f.stringWidth(_string)-_settings.TEXT_PADDING-3;
			case SearchBoxSettings.ALIGNMENT_LEFT:
				return _x+f.stringWidth(_string)+_settings.TEXT_PADDING+3;
			case SearchBoxSettings.ALIGNMENT_MIDDLE:
				return _x+(_width-f.stringWidth(_string))/2+3;
			default: throw new IllegalArgumentException("VisualList.getTextX Error:Invalid alignment: "+_settings.ALIGNMENT);
			
		}
	}
	private char getChar(int key,int timesRepeated) throws Exception
	{
		for(int i=0;i<KEY_MAP.length;i++)
		{
			if(KEY_MAP[i]==key)
				return _settings.KEYMAP[i].charAt(timesRepeated%_settings.KEYMAP[i].length());
		}
		throw new Exception("SearchBox error: unknown key code");	
	}
}

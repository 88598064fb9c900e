package engine;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SearchBoxTest
{
	@Test
	public void multiTapGoesRoundPastTheKeysLastLetter()
	{
		SearchBoxSettings	settings = new SearchBoxSettings();
		
		settings.KEYMAP = SearchBoxSettings.KEYMAP_HEBREW;
		SearchBox	box = new SearchBox(0, 0, 100, 30, settings);
		
		// "דהו2": four presses give ד, ה, ו, 2 and the fifth begins again
		for(int i = 0; i < 5; ++i)
			box.pressKey(Canvas.KEY_NUM2);
		assertEquals("ד", box.getString());
	}
}

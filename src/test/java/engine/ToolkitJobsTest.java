/*
 * Runs the toolkit's loading, info-page, list and theme code against the one emulated phone that
 * Emulator.start brings up before the tests. Results are checked either from the returned data or
 * by painting a screen into an off-screen image and comparing pixel arrays, so a key press counts
 * as handled only if the drawn picture changes. The text phone book test needs
 * /res/data/contracts.txt to hold exactly the two contacts it names. The theme test expects three
 * themes.
 */
package engine;

import static org.junit.Assert.*;

import engine.io.IOManager;
import engine.io.ReadFileLinesJob;
import engine.utils.RichString;
import engine.utils.StringVector;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import phonebook.Contact;
import phonebook.Emulator;
import phonebook.PhoneBook;

/**
 * The toolkit's calls that the phone book itself doesn't make, with the phone running.
 */
public class ToolkitJobsTest
{
	/**
	 * Emulator.start returns the display it already has when the phone is running, so this class
	 * and MainJobsTest share one phone in a test JVM.
	 */
	@BeforeClass
	public static void startPhone() throws Exception
	{
		Emulator.start();
	}
	
	
	/**
	 * Draws the screen into a new image of the screen's own size and returns its pixels. Any
	 * canvas that is not a VisualForm or VisualList is cast to LoadingScreen, so another Canvas
	 * type throws ClassCastException here.
	 */
	private static int[] paint(Canvas screen)
	{
		Image	image = Image.createImage(screen.getWidth(), screen.getHeight());
		int		[]rv = new int[image.getWidth() * image.getHeight()];
		
		if(screen instanceof VisualForm)
			((VisualForm)screen).paint(image.getGraphics());
		else if(screen instanceof VisualList)
			((VisualList)screen).paint(image.getGraphics());
		else
			((LoadingScreen)screen).paint(image.getGraphics());
		// A scan length equal to the width packs the rows with no gaps, so two paints of the same
		// picture give equal arrays element by element.
		image.getRGB(rv, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return rv;
	}
	
	
	@Test
	public void textPhoneBookKeepsEveryContact() throws Exception
	{
		StringVector	lines = new StringVector();
		
		// The next line reads lines straight away, so the test relies on load returning only after
		// the reading job has finished.
		new LoadingScreen(new Settings(Settings.THEME_YELLOW)).load(
			new IOManager().readAllLinesJob("/res/data/contracts.txt", IOManager.UTF8, lines), "Reading");
		// The file must give two contacts: כהן משה with two numbers, and לוי דוד whose first
		// number is 02-6543210.
		Contact	[]con = new PhoneBook(lines).getAllContacts();
		
		assertEquals(2, con.length);
		assertEquals("כהן משה", con[0].getFullName());
		assertEquals(2, con[0].numbers.size());
		assertEquals("לוי דוד", con[1].getFullName());
		assertEquals("02-6543210", con[1].numbers.elementAt(0));
		
		// a read that fails after the last check of the loop still stops the load
		InputStream	failing = new InputStream(){
			public int read() throws IOException
			{
				// Each read waits 50 ms and then fails, so the failure arrives after the job has
				// started reading, not at once.
				try{Thread.sleep(50);}catch(InterruptedException ex){}
				throw new IOException("unreadable");
			}
		};
		// When the job's reader throws, load is expected to end in an Error rather than return
		// normally.
		assertThrows(Error.class, () -> new LoadingScreen(new Settings(Settings.THEME_YELLOW)).load(
			new ReadFileLinesJob(lines, 1, new InputStreamReader(failing, IOManager.UTF8), '\n', 10), "Reading"));
	}
	
	
	@Test
	public void infoPageWrapsTextAndScrollsRoundTheEnds()
	{
		Settings	settings = new Settings(Settings.THEME_YELLOW);
		RichString	text = new RichString();
		
		text.title = "אלפון";
		text.subTitle = "גרסה 2.0.0";
		text.body = "";
		// Forty numbered words give a body too long for one screen, so the page can scroll.
		for(int i = 0; i < 40; ++i)
			text.body += "שורה " + i + " ";
		
		VisualForm	form = new VisualForm("מידע", settings);
		form.setText(text);
		assertTrue(form.size() > 2 + 3 + 5);
		
		VisualForm	parts = new VisualForm("מידע", settings);
		parts.setTextTitle(text.title);
		parts.setTextSubtitle(text.subTitle);
		parts.setTextBody(text.body);
		// Setting title, subtitle and body one at a time must build as many lines as setText does
		// with all three.
		assertEquals(form.size(), parts.size());
		
		int	[]top = paint(form);
		// UP from the top wraps to the end of the page, so the picture must change, and DOWN from
		// there wraps back to the same first-page pixels.
		form.keyPressed(form.getKeyCode(Canvas.UP));
		assertFalse(java.util.Arrays.equals(top, paint(form)));
		form.keyPressed(form.getKeyCode(Canvas.DOWN));
		assertArrayEquals(top, paint(form));
		
		// a page that fits the screen has nothing to scroll
		VisualForm	fits = new VisualForm("מידע", settings);
		fits.setTextBody("שורה");
		top = paint(fits);
		fits.keyPressed(fits.getKeyCode(Canvas.UP));
		// With nothing to scroll, UP leaves every pixel as it was.
		assertArrayEquals(top, paint(fits));
	}
	
	
	@Test
	public void listAppendedOneByOneScrollsAndSelectsAnyLine()
	{
		VisualList	list = new VisualList("", null, new Settings(Settings.THEME_YELLOW).LIST_SETTINGS);
		
		// Each item is appended on its own, with titles "0" to "39".
		for(int i = 0; i < 40; ++i)
			list.appeand(new VisualItem(String.valueOf(i)));
		// UP from the first item wraps to the last one, "39".
		list.keyPressed(list.getKeyCode(Canvas.UP));
		list.initScrollingBar();
		assertEquals("39", list.getSelectedItem().getTitle());
		
		// the index counts from the top of the list, whichever page shows
		list.setSelectedIdx(38);
		assertEquals("38", list.getSelectedItem().getTitle());
		list.setSelectedIdx(1);
		assertEquals("1", list.getSelectedItem().getTitle());
		// The list is also drawn with the selection near the top, to check that painting does not
		// throw.
		paint(list);
	}
	
	
	@Test
	public void everyThemeDrawsEveryScreenAndNoOtherIsTaken()
	{
		int	[]themes = {Settings.THEME_YELLOW, Settings.THEME_NOTEBOOK, Settings.THEME_NEW};
		
		for(int i = 0; i < themes.length; ++i)
		{
			Settings	settings = new Settings(themes[i]);
			VisualList	list = new VisualList("", null, settings.LIST_SETTINGS);
			VisualForm	form = new VisualForm("", settings);
			
			list.appeand(new VisualItem[]{new VisualItem("א"), new VisualItem("ב")});
			form.setTextBody("א");
			// A digit key on a list opens its search box, which is then drawn along with the list
			// under each theme.
			list.keyPressed(Canvas.KEY_NUM2);
			assertTrue(list.isSearchBoxVisible());
			paint(list);
			paint(form);
			paint(new LoadingScreen(settings));
		}
		
		// Settings(4) must throw Error, so the test takes 4 to be none of the three theme values.
		assertThrows(Error.class, () -> new Settings(4));
	}
}

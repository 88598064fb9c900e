/*
 * Drives the phone book through its screens with emulated keys and command labels. The tests run
 * in name order, job1 to job9, on the one main list captured at start, and each depends on the
 * previous one ending with the list unfiltered and showing. Results come from the list itself, the
 * current screen, text the program printed and messages from the emulator.
 */
package phonebook;

import static org.junit.Assert.*;
import static phonebook.Emulator.*;

import engine.VisualList;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * The phone book's jobs, run in the headless phone as a user runs them; the list is left as found
 * after each test, and exit comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainJobsTest
{
	/**
	 * The six contacts as the main list shows them, top to bottom; later tests pick by index, with
	 * 2 being כהן משה.
	 */
	private static final String[]	SORTED = {"בן דוד יוסף", "הרב אברהם יצחק", "כהן משה", "לוי דוד",
		"מזרחי שרה", "פרץ רונית"};
	
	/**
	 * Captured once, so the tests can check that "חזרה" and the SMS screen return to this very
	 * object.
	 */
	private static VisualList	_list;
	
	
	@BeforeClass
	public static void startPhone() throws Exception
	{
		start();
		_list = (VisualList)current();
	}
	
	
	private static String selected(VisualList list)
	{
		return list.getSelectedItem().getTitle();
	}
	
	
	/**
	 * The index counts from the top of the full list, and "הצגה" opens that contact's numbers
	 * screen.
	 */
	private static void openNumbersOf(int idx) throws Exception
	{
		_list.setSelectedIdx(idx);
		command("הצגה");
	}
	
	
	@Test
	public void job1StartShowsEveryContactInOrder()
	{
		assertEquals("אלפון", _list.getTitle());
		assertEquals(SORTED.length, _list.size());
		for(int i = 0; i < SORTED.length; ++i)
		{
			_list.setSelectedIdx(i);
			assertEquals(SORTED[i], selected(_list));
		}
		// Back to the top, so job2 starts from index 0.
		_list.setSelectedIdx(0);
	}
	
	
	@Test
	public void job2BrowseWrapsAndGoesBackToTop() throws Exception
	{
		key(_list.getKeyCode(Canvas.DOWN));
		assertEquals(SORTED[1], selected(_list));
		key(_list.getKeyCode(Canvas.UP));
		// From index 1, two UPs reach 0 and then wrap to 5; a DOWN from 5 wraps back to 0.
		key(_list.getKeyCode(Canvas.UP));
		assertEquals(SORTED[5], selected(_list));
		key(_list.getKeyCode(Canvas.DOWN));
		assertEquals(SORTED[0], selected(_list));
		key(_list.getKeyCode(Canvas.UP));
		// From the last item, "למעלה" jumps straight back to the first.
		command("למעלה");
		assertEquals(SORTED[0], selected(_list));
	}
	
	
	@Test
	public void job3NameSearchFindsEitherWayRound() throws Exception
	{
		key(Canvas.KEY_NUM5);
		key(Canvas.KEY_NUM5);		// "כ"
		// The search filters the list, so size counts only contacts whose name starts with "כ".
		assertEquals(1, _list.size());
		assertEquals("כהן משה", selected(_list));
		
		// "מחיקה" removes the one letter, and the single 4 press starts a new search.
		command("מחיקה");
		key(Canvas.KEY_NUM4);		// "מ": משה כהן and מזרחי שרה
		// "מ" matches כהן משה through its first-last order "משה כהן" and מזרחי שרה through its
		// last-first order.
		assertEquals(2, _list.size());
		command("מחיקה");
		assertEquals(SORTED.length, _list.size());
		command("סגירה");
		assertFalse(_list.isSearchBoxVisible());
		
		// No name starts with "צ", so the list is empty and "הצגה" is withdrawn.
		key(Canvas.KEY_NUM8);		// "צ"
		assertEquals(0, _list.size());
		assertNull(find("הצגה"));
		// "הכל" both clears the search and closes the box, bringing "הצגה" back.
		command("הכל");
		assertEquals(SORTED.length, _list.size());
		assertFalse(_list.isSearchBoxVisible());
		assertNotNull(find("הצגה"));
	}
	
	
	@Test
	public void job4NumberSearchMatchesTheEndOfANumber() throws Exception
	{
		command("חיפוש מספר");
		assertTrue(_list.isSearchBoxVisible());
		// The number search command is hidden while number search is open.
		assertNull(find("חיפוש מספר"));
		key(Canvas.KEY_NUM2);
		key(Canvas.KEY_NUM3);
		key(Canvas.KEY_NUM4);
		// "234" ends only כהן משה's 03-5551234, whose digits are 035551234.
		assertEquals(1, _list.size());
		assertEquals("כהן משה", selected(_list));
		for(int i = 0; i < 3; ++i)
			command("מחיקה");
		command("סגירה");
		assertNotNull(find("חיפוש מספר"));
		
		// After closing, a key starts a name search again; "י" matches בן דוד יוסף through "יוסף
		// בן דוד".
		key(Canvas.KEY_NUM5);		// back to names: "י"
		assertEquals(1, _list.size());
		assertEquals("בן דוד יוסף", selected(_list));
		command("מחיקה");
		command("סגירה");
	}
	
	
	@Test
	public void job5NumbersScreenPutsMobileFirst() throws Exception
	{
		openNumbersOf(2);
		VisualList numbers = (VisualList)current();
		assertEquals("כהן משה", numbers.getTitle());
		assertEquals(2, numbers.size());
		// The 052 number comes first here, though job8 shows the contact storing 035551234 before
		// 0521234567.
		assertEquals("052-1234567", selected(numbers));
		key(numbers.getKeyCode(Canvas.DOWN));
		assertEquals("03-5551234", selected(numbers));
		command("חזרה");
		assertSame(_list, current());
	}
	
	
	@Test
	public void job6CallDialsTheDigits() throws Exception
	{
		openNumbersOf(2);
		command("התקשר");
		// Dialing shows up as an emulator message; the dashes are gone, so 052-1234567 is dialed
		// as 0521234567.
		waitFor(() -> messages().toString().contains("tel:"));
		assertTrue(messages().toString(), messages().toString().contains("URL: tel:0521234567"));
		command("חזרה");
	}
	
	
	@Test
	public void job7SmsIsSentOrDropped() throws Exception
	{
		openNumbersOf(2);
		VisualList numbers = (VisualList)current();
		// Discards earlier output, so the next check sees only this send.
		output();
		command("שלח סמס");
		TextBox box = (TextBox)current();
		assertEquals("052-1234567", box.getTitle());
		box.setString("שלום");
		command("שליחה");
		// The box is titled with the dashed number, while the SMS address uses the bare digits.
		assertTrue(output().contains("sms://0521234567: שלום"));
		assertSame(numbers, current());
		
		command("שלח סמס");
		command("סגירה");
		assertSame(numbers, current());
		// Closing the box sends nothing, so nothing is printed.
		assertEquals("", output());
		command("חזרה");
	}
	
	
	@Test
	public void job8SaveFromListAndFromNumbers() throws Exception
	{
		_list.setSelectedIdx(2);
		output();
		command("שמור בתור איש קשר");
		// Saving from the main list stores every number of the contact, digits only, in stored
		// order.
		assertTrue(output().contains("[כהן משה] with numbers [035551234, 0521234567]"));
		
		command("הצגה");
		key(_list.getKeyCode(Canvas.DOWN));
		// On the numbers screen, DOWN selects 03-5551234, and saving there stores only that
		// number.
		command("שמור בתור איש קשר");
		String	saved = output();
		assertTrue(saved.contains("[כהן משה] with numbers [035551234]"));
		// Output ends with the list being closed, so close ran after the save.
		assertTrue(saved.endsWith("PIM: contact list closed" + System.lineSeparator()));
		command("חזרה");
	}
	
	
	@Test
	public void job9ExitEndsTheMidlet() throws Exception
	{
		command("יציאה");
		// Exit is done once the current MIDlet is no longer Main.
		waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Main));
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Main);
	}
}

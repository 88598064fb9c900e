/*
 * Checks name parsing through the constructor: a special word takes the next word into the last
 * name unless only one word follows, and a prefix word goes to prefix and is put back in front by
 * getFullName.
 */
package phonebook;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContactTest
{
	@Test
	public void specialWordJoinsTheNextWordToTheLastName()
	{
		Contact	con = new Contact("בן דוד יוסף", "1");
		
		assertEquals("בן דוד", con.lastName);
		assertEquals("יוסף", con.firstName);
		assertNull(con.prefix);
	}
	
	
	@Test
	public void specialWordWithOneWordAfterItIsTheLastName()
	{
		Contact	con = new Contact("בן דוד", "1");
		
		assertEquals("בן", con.lastName);
		assertEquals("דוד", con.firstName);
	}
	
	
	@Test
	public void prefixIsKeptApartAndInFront()
	{
		Contact	con = new Contact("הרב אברהם יצחק", "1");
		
		assertEquals("הרב", con.prefix);
		assertEquals("אברהם", con.lastName);
		assertEquals("יצחק", con.firstName);
		assertEquals("הרב אברהם יצחק", con.getFullName());
		// Element 0 is the first-last order, so the prefix stays ahead of the first name.
		assertEquals("הרב יצחק אברהם", con.getNameVeriations().elementAt(0));
	}
}

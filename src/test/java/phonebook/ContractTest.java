package phonebook;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContractTest
{
	@Test
	public void specialWordJoinsTheNextWordToTheLastName()
	{
		Contract	con = new Contract("בן דוד יוסף", "1");
		
		assertEquals("בן דוד", con.lastName);
		assertEquals("יוסף", con.firstName);
		assertNull(con.prefix);
	}
	
	
	@Test
	public void specialWordWithOneWordAfterItIsTheLastName()
	{
		Contract	con = new Contract("בן דוד", "1");
		
		assertEquals("בן", con.lastName);
		assertEquals("דוד", con.firstName);
	}
	
	
	@Test
	public void prefixIsKeptApartAndInFront()
	{
		Contract	con = new Contract("הרב אברהם יצחק", "1");
		
		assertEquals("הרב", con.prefix);
		assertEquals("אברהם", con.lastName);
		assertEquals("יצחק", con.firstName);
		assertEquals("הרב אברהם יצחק", con.getFullName());
		assertEquals("הרב יצחק אברהם", con.getNameVeriations().elementAt(0));
	}
}

package phonebook;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContactsParserTest
{
	// "כהן משה" and "לוי דוד" in the file's letter codes, each ended by a zero byte
	private static final byte[]	COHEN = {0x28, 0x22, 0x36, 0x48, 0x2a, 0x32, 0x22, 0};
	private static final byte[]	LEVI = {0x29, 0x23, 0x27, 0x48, 0x21, 0x23, 0x21, 0};
	
	
	private static byte[] file(char first, byte[] ... blocks)
	{
		java.io.ByteArrayOutputStream	out = new java.io.ByteArrayOutputStream();
		
		out.write(first);
		out.write('b');
		for(int i = 0; i < 6; ++i)
			out.write(0);
		for(int i = 0; i < blocks.length; ++i)
			out.write(blocks[i], 0, blocks[i].length);
		return out.toByteArray();
	}
	
	
	@Test(expected = Error.class)
	public void dataWithoutPbIsRefused()
	{
		ContactsParser.parseFile(file('x', COHEN, new byte[]{1}));
	}
	
	
	@Test
	public void recordWithNoNumbersIsKept()
	{
		// כהן משה with no numbers, then לוי דוד with "03"
		Contact	[]con = ContactsParser.parseFile(file('p', COHEN, new byte[]{1}, LEVI,
			new byte[]{0x0a, 0x0e, 0, 1}));
		
		assertEquals(2, con.length);
		assertEquals("כהן משה", con[0].getFullName());
		assertEquals(0, con[0].numbers.size());
		assertEquals("לוי דוד", con[1].getFullName());
		assertEquals("03", con[1].numbers.elementAt(0));
	}
}

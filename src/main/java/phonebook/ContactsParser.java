package phonebook;

import engine.utils.StringVector;

import java.util.Vector;

/**
 * Reads contacts either from the binary "pb" file or from text lines where each name line starts
 * with NAME_PREFIX.
 */
public class ContactsParser
{
	public static final char	NAME_PREFIX = '~';		// we put '~' before a name
														// so when we parse we can conclude this is a name
	private static final byte	FILE_NULL = 0;
	private static final byte	CONTACT_SEPARATOR = 1;
	
	
	/**
	 * Layout: "pb", a four-byte size, two more skipped bytes, then records. Each record is a name
	 * block, zero or more number blocks, then CONTACT_SEPARATOR. Every block ends with a zero
	 * byte.
	 */
	public static Contact [] parseFile(byte [] data)
	{
		IntRef	idx = new IntRef(0);
		
		if(data[0] != 'p' || data[1] != 'b')
			throw new Error("ContactsParser.parseFile error: Unexpected file format");
		
		idx.val += 2;			// skip file fingerprint
		idx.val += 4;			// skip file size (int)
		idx.val += 2;			// CRC ?
		
		Vector			rv = new Vector();
		StringVector	numbers = new StringVector();
		
		// data must end right after a separator; a cut-off record reads past the array and throws.
		while(idx.val < data.length)
		{
			String	name = readBlock(data, idx);
			
			// The separator is checked before each block, so a separator right after the name
			// gives a contact with no numbers.
			while(data[idx.val] != CONTACT_SEPARATOR)
				numbers.addElement(readBlock(data, idx));
			
			idx.val++;
			
			rv.addElement(new Contact(name, numbers));
			// numbers is reused for the next record. Contact copies the numbers, so clearing here
			// leaves the stored contact unchanged.
			numbers.clear();
		}
		
		Contact []	con = new Contact[rv.size()];
		
		for(int i = 0; i < rv.size(); ++i)
			con[i] = (Contact)rv.elementAt(i);
		
		return con;
	}
	
	
	/**
	 * Stop at next byte == 0
	 */
	private static String readBlock(byte [] data, IntRef idx)
	{
		// The terminating zero is consumed too, leaving idx on the next block.
		String	rv = "";
		
		while(data[idx.val] != FILE_NULL)
		{
			char	tmp = decode(data[idx.val]);
			
			if(tmp != '\0')	//skip if char unknown
				rv += tmp;
			
			idx.val++;
		}
		
		idx.val++;
		
		return rv;
	}
	
	
	/**
	 * lines.elementAt(0) must be a name line, and every line must be non-empty because charAt(0)
	 * is read. A line starting with NAME_PREFIX closes the group collected so far and starts a new
	 * one; the last group is closed after the loop.
	 */
	public static Contact [] parseLines(StringVector lines) throws Exception
	{
		Vector			rv = new Vector();
		StringVector	rawData = new StringVector();
		
		rawData.addElement(lines.elementAt(0));
		
		for(int i = 1; i < lines.size(); ++i)
		{
			if(lines.elementAt(i).charAt(0) == NAME_PREFIX)	// new contact starts, so we end here
			{
				try
				{
					rv.addElement(parseContact(rawData));
					rawData.clear();
				}
				catch(Exception e){throw new Exception("Uable to parse " + rawData.elementAt(0));}
			}
			rawData.addElement(lines.elementAt(i));
		}
		rv.addElement(parseContact(rawData));
		
		Contact []	con = new Contact[rv.size()];
		
		for(int i = 0; i < rv.size(); ++i)
			con[i] = (Contact)rv.elementAt(i);
		
		return con;
	}
	
	
	private static Contact parseContact(StringVector data)
		throws Exception
	{
		StringVector	numbers = new StringVector();
		
		// The first line of a group is the name, and the rest are its numbers.
		if(data.elementAt(0).charAt(0) != NAME_PREFIX)
			throw new Exception("Unexpected strings format: " + data.elementAt(0));
		
		String	name = data.elementAt(0).substring(1);
		
		for(int i = 1; i < data.size(); ++i)
			numbers.addElement(data.elementAt(i));
		
		return new Contact(name, numbers.toArray());
	}
	
	
	/**
	 * Each byte maps to one character. Bytes without an entry give '\0', which readBlock drops.
	 */
	private static char decode(byte c)
	{
		if(c == 0x0a)
			return '0';
		else if(c == 0x0b)
			return '1';
		else if(c == 0x0d)
			return '2';
		else if(c == 0x0e)
			return '3';
		else if(c == 0x0f)
			return '4';
		else if(c == 0x10)
			return '5';
		else if(c == 0x11)
			return '6';
		else if(c == 0x12)
			return '7';
		else if(c == 0x1d)
			return '8';
		else if(c == 0x14)
			return '9';
		else if(c == 0x1e)
			return 'א';
		else if(c == 0x1f)
			return 'ב';
		else if(c == 0x20)
			return 'ג';
		else if(c == 0x21)
			return 'ד';
		else if(c == 0x22)
			return 'ה';
		else if(c == 0x23)
			return 'ו';
		else if(c == 0x24)
			return 'ז';
		else if(c == 0x25)
			return 'ח';
		else if(c == 0x26)
			return 'ט';
		else if(c == 0x27)
			return 'י';
		else if(c == 0x28)
			return 'כ';
		else if(c == 0x29)
			return 'ל';
		else if(c == 0x2a)
			return 'מ';
		else if(c == 0x2b)
			return 'נ';
		else if(c == 0x2c)
			return 'ס';
		else if(c == 0x2d)
			return 'ע';
		else if(c == 0x2e)
			return 'פ';
		else if(c == 0x2f)
			return 'צ';
		else if(c == 0x30)
			return 'ק';
		else if(c == 0x31)
			return 'ר';
		else if(c == 0x32)
			return 'ש';
		else if(c == 0x33)
			return 'ת';
		else if(c == 0x34)
			return 'ך';
		else if(c == 0x35)
			return 'ם';
		else if(c == 0x36)
			return 'ן';
		else if(c == 0x37)
			return 'ף';
		else if(c == 0x38)
			return 'ץ';
		else if(c == 0x46)
			return '\"';
		else if(c == 0x47)
			return '-';
		else if(c == 0x48)
			return ' ';
		else if(c == 0x49)
			return '\'';
		else if(c == 0x4a)
			return ',';
		else if(c == 0x4b)
			return '.';
		else if(c == 0x4c)
			return '(';
		else if(c == 0x4d)
			return ')';
		else if(c == 0x02)
			return '\r';
		else if(c == 0x03)
			return '\n';
		
		return '\0';
	}
}

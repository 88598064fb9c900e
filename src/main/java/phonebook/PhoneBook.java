/*
 * Holds the parsed contact array and gives a static helper that reduces a phone number to its
 * digits. The parsing constructors wrap any parser failure in an Exception whose message starts
 * with a corrupted-data prefix.
 */
package phonebook;

import engine.utils.StringVector;

public class PhoneBook {
	private static final String NUMBERS = "0123456789";
	
	private Contact[] m_data = null;
	
	public PhoneBook(StringVector data) throws Exception {
		try {
			m_data = ContactsParser.parseLines(data);
		}
		catch (Exception ex) {
			throw new Exception("PhoneBook Error: Corrupted data, " + ex.getMessage());
		}
	}
	
	public PhoneBook(byte[] data) throws Exception {
		try {
			m_data = ContactsParser.parseFile(data);
		}
		catch (Exception ex) {
			throw new Exception("PhoneBook Error: Corrupted data, " + ex.getMessage());
		}
	}
	
	/**
	 * Keeps the caller's array itself, and getAllContacts returns that same array.
	 */
	public PhoneBook(Contact[] data) {
      m_data = data;
   }
	
	public Contact[] getAllContacts() {
		return m_data;
	}
	
	/**
	 * Keeps the ASCII digits in their order, e.g. "+972-50 123" gives "97250123". A string with no
	 * digits gives "", and a null number throws NullPointerException.
	 */
	public static String getCleanNumber(String number) {
		String rv = "";
		for (int i=0; i<number.length(); i++) {
			if (NUMBERS.indexOf(number.charAt(i)) != -1) rv += number.charAt(i);
		}
		
		return rv;
	}
}

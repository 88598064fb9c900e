package phonebook;

import engine.utils.StringVector;

public class PhoneBook {
	private static final String NUMBERS = "0123456789";
	
	private Contract[] m_data = null;
	
	public PhoneBook(StringVector data) throws Exception {
		try {
			m_data = ContractsParser.parseLines(data);
		}
		catch (Exception ex) {
			throw new Exception("PhoneBook Error: Corrupted data, " + ex.getMessage());
		}
	}
	
	public PhoneBook(byte[] data) throws Exception {
		try {
			m_data = ContractsParser.parseFile(data);
		}
		catch (Exception ex) {
			throw new Exception("PhoneBook Error: Corrupted data, " + ex.getMessage());
		}
	}
	
	/**
	 * Keeps the caller's array itself, and getAllContracts returns that same array.
	 */
	public PhoneBook(Contract[] data) {
      m_data = data;
   }
	
	public Contract[] getAllContracts() {
		return m_data;
	}
	
	/**
	 * Keeps only the characters 0-9, in order; for example "(03) 555-12" gives "0355512". A null
	 * number throws.
	 */
	public static String getCleanNumber(String number) {
		String rv = "";
		for (int i=0; i<number.length(); i++) {
			if (NUMBERS.indexOf(number.charAt(i)) != -1) rv += number.charAt(i);
		}
		
		return rv;
	}
}

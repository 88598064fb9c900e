/*
 * Matches a contact when any of its numbers, reduced to digits, ends with the search term.
 */
package phonebook;

import engine.SearchComparer;
import engine.VisualItem;

public class PhoneNumberComparer extends SearchComparer {
	
	public boolean isFit(VisualItem item, String searchTerm) {
		// An item that is not a ContactItem throws ClassCastException here.
		Contact con = ((ContactItem)item).getContact();
		
		for (int i=0; i<con.numbers.size(); i++) {
			if (PhoneBook.getCleanNumber(con.numbers.elementAt(i)).endsWith(searchTerm)) return true;
		}
		return false;
	}

}

package phonebook;

import engine.SearchComparer;
import engine.VisualItem;
import engine.utils.StringVector;

public class ContactComparer extends SearchComparer {
	
	/**
	 * A contact fits when one of its name variations starts with the search term, so a name is
	 * found typed either way round.
	 */
	public boolean isFit(VisualItem item, String searchTerm) {
		StringVector names = ((ContactItem)item).getContact().getNameVeriations();
		
		for (int i=0; i<names.size(); i++) {
			if (names.elementAt(i).startsWith(searchTerm)) return true;
		}
		return false;
	}

}

/*
 * Search filter that keeps items whose title starts with the search term, ignoring case.
 */
package engine.utils;

import engine.SearchComparer;
import engine.VisualItem;

public class AlphabeticComparer extends SearchComparer
{
	public AlphabeticComparer(){}
	
	
	///////////////////////////////////////////////////
	/////////////	 SearchComparer METHODS	 //////////
	///////////////////////////////////////////////////
	
	public boolean isFit(VisualItem item, String searchTerm)
	{
		// An empty term matches every item.
		if(searchTerm.length() == 0)
			return true;
		
		return item.getTitle().toLowerCase().startsWith(searchTerm.toLowerCase());
	}
}

package engine;

import engine.utils.FilteredVector;

/**
 * Runs a search comparer over a list's items.
 */
public class SearchLibrarian
{
	/**
	 * Returns one flag per item, by absolute index with hidden items included, so the result can
	 * be handed to FilteredVector.filter.
	 */
	public static boolean [] search(FilteredVector items, String searchTerm, SearchComparer comparer)
	{
		boolean	[]rv = new boolean[items.size()];
		
		for(int i = 0; i < rv.length; ++i)
			rv[i] = comparer.isFit(items.elementAt(i), searchTerm);
		
		return rv;
	}
}

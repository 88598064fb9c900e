/*
 * Orders items by title, ignoring case, by comparing the lowercased titles.
 */
package engine.utils;

import engine.ItemOrder;
import engine.VisualItem;

public class AlphabeticOrder extends ItemOrder
{
	public AlphabeticOrder(){}
	
	
	///////////////////////////////////////////////////
	///////////////	   ItemOrder METHODS	//////////////
	///////////////////////////////////////////////////
	
	public int compare(VisualItem left, VisualItem right)
	{
		// Negative when left sorts first, zero when the titles differ only in case, positive
		// otherwise.
		return left.getTitle().toLowerCase().compareTo(right.getTitle().toLowerCase());
	}
}

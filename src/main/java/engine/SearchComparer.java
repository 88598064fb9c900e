/*
 * Predicate that decides whether a VisualItem matches a search string.
 */
package engine;

public abstract class SearchComparer
{
	public abstract boolean isFit(VisualItem item, String search);
}

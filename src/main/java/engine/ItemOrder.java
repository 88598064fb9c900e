/*
 * Abstract hook that subclasses implement to rank one VisualItem against another.
 */
package engine;

public abstract class ItemOrder
{
	public abstract int compare(VisualItem e1,VisualItem e2);
}

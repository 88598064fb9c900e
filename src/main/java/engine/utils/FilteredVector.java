/*
 * Keeps VisualItems together with a visibility flag for each, so a list can show a subset without
 * removing anything. _data and _isVisible are parallel vectors of equal length, and every method
 * that adds or removes changes both. Methods named "visible" take an index counted among visible
 * items only, and absIdx maps that index back to a position in _data by a linear scan.
 */
package engine.utils;

import engine.VisualItem;

import java.util.Vector;

public class FilteredVector
{
	///////////////////////////  DATA MEMBERS  //////////////////////////
	
	private final Vector		_data = new Vector();
	private final Vector		_isVisible = new Vector();
	
	
	///////////////////////////  FREIND METHODS  ////////////////////////
	
	public FilteredVector(){}
	
	
	///////////////////////////  public METHODS  ////////////////////////
	
	public void addElement(VisualItem item)
	{
		_data.addElement(item);
		_isVisible.addElement(Boolean.TRUE);
	}
	
	
	public void insertElementAt(VisualItem item, int idx)
	{
		_data.insertElementAt(item, idx);
		_isVisible.insertElementAt(Boolean.TRUE, idx);
	}
	
	
	public void clear()
	{
		_data.removeAllElements();
		_isVisible.removeAllElements();
	}
	
	
	/**
	 * filter[i] sets the visibility of item i; the array length must equal size().
	 */
	public void filter(boolean [] filter)
	{
		if(filter.length != _data.size())
			throw new IllegalArgumentException("FilteredVector.filter Error: filter size " + filter.length + " != data size " + _data.size());
		
		_isVisible.removeAllElements();
		_isVisible.ensureCapacity(filter.length);
		
		// Inserting at i into the emptied vector appends, so the flags end up in filter order.
		for(int i = 0; i < filter.length; ++i)
		{
			if(filter[i] == true)
				_isVisible.insertElementAt(Boolean.TRUE, i);
			else
				_isVisible.insertElementAt(Boolean.FALSE, i);
		}
	}
	
	
	/**
	 * idx counts visible items only, not all items.
	 */
	public void hide(int idx){_isVisible.setElementAt(Boolean.FALSE, absIdx(idx));}
	public void showAll(){for(int i = 0; i < _isVisible.size(); ++i){_isVisible.setElementAt(Boolean.TRUE, i);}}
	
	
	public int visibleSize()
	{
		int size = 0;
		
		for(int i = 0; i < _data.size(); ++i)
			if(((Boolean)_isVisible.elementAt(i)).booleanValue() == true)
				++size;
		
		return size;
	}
	
	
	public int size()
	{
		return _data.size();
	}
	
	
	public VisualItem visibleElementAt(int idx)	// not constant time,
	{									// [visibleelements] times slower than size()
		return (VisualItem)_data.elementAt(absIdx(idx));
	}
	
	
	public VisualItem elementAt(int absIdx){return (VisualItem)_data.elementAt(absIdx);}
	
	
	///////////////////////////  PRIVATE METHODS  ////////////////////////
	
	private int absIdx(int relativeIdx)	// not constant time O(n) [elements] times slower than size(),
	{								// [visibleelements] times slower than visibleSize()
		if(relativeIdx < 0 || relativeIdx >= visibleSize())
			throw new IndexOutOfBoundsException("FilterdVector.getElementAt error, relative index " + relativeIdx + " is out of bounds");
		
		int	currIdx = -1;
		
		for(int i = 0; i < _data.size(); ++i)
		{
			if(isVisible(i) == true)
				++currIdx;
			
			if(currIdx == relativeIdx)
				return i;
		}
		
		throw new Error("FilterdVector.getElementAt error, something went wrong");
	}
	
	
	private boolean isVisible(int idx)
	{
		return ((Boolean)_isVisible.elementAt(idx)).booleanValue();
	}
}

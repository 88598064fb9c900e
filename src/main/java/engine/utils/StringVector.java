/*
 * Wraps java.util.Vector so it holds only Strings, doing the cast on reads and adding array
 * conversion and bulk append.
 */
package engine.utils;

import java.util.Vector;

public class StringVector
{
	///////////////////////////////////////////////////
	/////////////////  DATA MEMBERS  //////////////////
	///////////////////////////////////////////////////
	
	private Vector	_data = null;
	
	
	///////////////////////////////////////////////////
	///////////////////  METHODS  /////////////////////
	///////////////////////////////////////////////////
	
	public StringVector()
	{
		_data = new Vector();
	}
	
	
	public StringVector(int initialCapacity)
	{
		_data = new Vector(initialCapacity);
	}
	
	
	/**
	 * Both capacity arguments pass straight to Vector; Contact uses (2, 1) to start small and grow
	 * one slot at a time.
	 */
	public StringVector(int initialCapacity, int capacityIncrement)
	{
		_data = new Vector(initialCapacity, capacityIncrement);
	}
	
	
	public void addElement(String string)
	{
		_data.addElement(string);
	}
	
	
	public void insertElementAt(String string, int index)
	{
		_data.insertElementAt(string, index);
	}
	
	
	public String elementAt(int index)
	{
		return (String)_data.elementAt(index);
	}
	
	
	/**
	 * Returns the last element; on an empty vector the index is -1 and Vector throws.
	 */
	public String back()
	{
		return (String)_data.elementAt(_data.size() - 1);
	}
	
	
	/**
	 * Returns a new array in the same order; the strings themselves are shared, not copied.
	 */
	public String [] toArray()
	{
		String	[]rv = new String[_data.size()];
		
		for(int i = 0; i < _data.size(); ++i)
			rv[i] = elementAt(i);
		
		return rv;
	}
	
	
	public void addRange(String [] range)
	{
		for(int i = 0; i < range.length; ++i)
			_data.addElement(range[i]);
	}
	
	
	public void clear()
	{
		_data.removeAllElements();
	}
	
	
	public int size()
	{
		return _data.size();
	}
}

package javax.microedition.pim;

import java.util.Vector;

/**
 * Stand-in for a phone contact (JSR 75 PIM), which no registry serves. commit keeps the contact
 * in its list and prints the saved name and numbers on standard output.
 */
public class Contact
{
	public static final int	NAME = 1;
	public static final int	TEL = 2;
	public static final int	ATTR_NONE = 0;
	
	private final ContactList	_list;
	private final Vector		_name = new Vector();
	private final Vector		_tel = new Vector();
	
	
	Contact(ContactList list)
	{
		_list = list;
	}
	
	
	public void addStringArray(int field, int attributes, String [] value)
	{
		if(field == NAME)
			for(int i = 0; i < value.length; ++i)
				if(value[i].length() > 0)
					_name.addElement(value[i]);
	}
	
	
	public void addString(int field, int attributes, String value)
	{
		if(field == TEL)
			_tel.addElement(value);
	}
	
	
	public void commit() throws PIMException
	{
		_list.keep(this);
		System.out.println("PIM: saved contact " + _name + " with numbers " + _tel);
	}
}

package javax.microedition.pim;

import java.util.Vector;

/**
 * Stand-in for the phone's contact list (JSR 75 PIM), which no registry serves: committed contacts
 * are kept in memory, and close, with nothing to release, prints that the list was closed.
 */
public class ContactList
{
	private final Vector	_contacts = new Vector();
	
	
	public Contact createContact()
	{
		return new Contact(this);
	}
	
	
	public boolean isSupportedField(int field)
	{
		return field == Contact.NAME || field == Contact.TEL;
	}
	
	
	public void close() throws PIMException
	{
		System.out.println("PIM: contact list closed");
	}
	
	
	void keep(Contact contact)
	{
		_contacts.addElement(contact);
	}
}

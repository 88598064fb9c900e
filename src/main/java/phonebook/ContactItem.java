package phonebook;

import engine.VisualItem;

public class ContactItem extends VisualItem
{
	private final Contact	_contact;
	
	
	/**
	 * The title is given separately, so it need not match the contact's name.
	 */
	public ContactItem(Contact contact, String title)
	{
		super(title);
		
		_contact = contact;
	}
	
	
	public Contact getContact()
	{
		return _contact;
	}
}

package javax.microedition.pim;

/**
 * Stand-in for the phone's address book (JSR 75 PIM), which no registry serves: one contact list
 * kept in memory for as long as the program runs.
 */
public class PIM
{
	public static final int	CONTACT_LIST = 1;
	public static final int	WRITE_ONLY = 2;
	
	private static final PIM	_instance = new PIM();
	
	private final ContactList	_contacts = new ContactList();
	
	
	public static PIM getInstance()
	{
		return _instance;
	}
	
	
	public ContactList openPIMList(int pimListType, int mode) throws PIMException
	{
		return _contacts;
	}
}

/*
 * Saves one new entry to the device contact list through the JSR-75 PIM API. It opens the list
 * write-only, builds a contact with one name and the given phone numbers, commits the contact and
 * closes the list. A SecurityException on open returns false, and other PIM failures throw Error.
 */
package engine.io;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

public class ContactsManager
{
	public static boolean saveNewContact(String nameAndPrefix, String [] numbers)
	{
		PIM			pim = PIM.getInstance();
		ContactList	conList = null;
		
		// Opening happens before the try/finally, so a failed open leaves no list to close.
		try{conList = (ContactList)pim.openPIMList(PIM.CONTACT_LIST, PIM.WRITE_ONLY);}
		catch (SecurityException ex){return false;}
		catch (PIMException ex){throw new Error("ContactsManager.saveNewContact error, reading Contact list failed");}
		
		// The list is closed on every way out, saved or not.
		try
		{
			Contact	newCon = conList.createContact();
			
			// The NAME field takes a string array: nameAndPrefix fills the first slot and the
			// other four stay empty.
			newCon.addStringArray(Contact.NAME, Contact.ATTR_NONE,
				new String[]{nameAndPrefix, "", "", "", ""});
			
			if(conList.isSupportedField(Contact.TEL) == false)
				throw new Error("ContactsManager.saveNewContact error, TEL field is not supported");
			
			for(int i = 0; i < numbers.length; ++i)
				newCon.addString(Contact.TEL, Contact.ATTR_NONE, numbers[i]);
			
			try{newCon.commit();}
			catch (PIMException ex){throw new Error("Contact.saveToPhone error, Commiting Contact failed");}
		}
		finally
		{
			try{conList.close();}
			catch (PIMException ex){throw new Error("ContactsManager.saveNewContact error, closing Contact list failed");}
		}
		
		// Reached only after both commit and close succeed.
		return true;
	}
}

/*
 * Fills a VisualList with the given contacts one at a time while reporting progress, then sets up
 * the list's scroll bar once every item is in.
 */
package phonebook;

import engine.LoadJob;
import engine.VisualItem;
import engine.VisualList;

import java.util.Vector;

public class CreateListJob extends LoadJob
{
	private final VisualList	_list;
	private final Vector		_contacts;
	
	
	public CreateListJob(VisualList list, Vector contacts)
	{
		_list = list;
		_contacts = contacts;
	}
	
	
	///////////////////////////////////////////////////
	///////////////	    LoadJob METHODS	 //////////////
	///////////////////////////////////////////////////
	
	public void run()
	{
		for(int i = 0; i < _contacts.size(); ++i)
		{
			_list.appeand((VisualItem)_contacts.elementAt(i));
			// Progress is i / size before the increment, so the last value set is (n-1)/n; an
			// empty vector skips the loop and sets no progress.
			_progress.setProgress((float)i / _contacts.size());
		}
		_list.initScrollingBar();
	}
}

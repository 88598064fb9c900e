/*
 * A command listener that also gets callbacks when a list changes or its search box closes.
 */
package engine;

import javax.microedition.lcdui.CommandListener;

public interface ListListener extends CommandListener
{
	public void onListChange();
	
	public void onSearchBoxClosed();
}

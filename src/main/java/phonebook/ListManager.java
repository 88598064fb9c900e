/*
 * Links the main contact list, a sub list of one contact's numbers and an SMS composer through one
 * handler. The constructor puts commands on each screen and registers itself as their listener, so
 * commandAction gets commands from all three and tells them apart by which command object arrived.
 * Selecting a contact fills the sub list with that contact's numbers and shows it. From the sub
 * list a number can be called, sent an SMS or saved, and back or close returns to the screen
 * before. onListChange changes the main list's commands to fit its size, and numeric search swaps
 * the keymap, alignment and comparer until onSearchBoxClosed restores them.
 */
package phonebook;

import engine.ItemOrder;
import engine.ListListener;
import engine.SMSComposer;
import engine.SearchBoxSettings;
import engine.VisualItem;
import engine.VisualList;
import engine.io.ContactsManager;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class ListManager implements ListListener {
   /**
    * Commands are shared static objects and are matched by reference, so COMMAND_SAVE added to
    * both lists reaches a single branch in commandAction.
    */
   private static final Command        COMMAND_SELECT       = new Command("הצגה", Command.ITEM, 1);
   private static final Command        COMMAND_ALL          = new Command("הכל", Command.ITEM, 1);
   private static final Command        COMMAND_SUB_SELECT   = new Command("התקשר", Command.ITEM, 1);
   private static final Command        COMMAND_SUB_SMS      = new Command("שלח סמס", Command.SCREEN, 1);
   private static final Command        COMMAND_SAVE         = new Command("שמור בתור איש קשר", Command.SCREEN, 4);
   private static final Command        COMMAND_SMS_SEND     = new Command("שליחה", Command.ITEM, 1);
   private static final Command        COMMAND_SMS_BACK     = new Command("סגירה", Command.BACK, 1);
   private static final Command        COMMAND_TOP          = new Command("למעלה", Command.BACK, 2);
   private static final Command        COMMAND_SEARCH_NUMERIC = new Command("חיפוש מספר", Command.SCREEN, 3);
   private static final Command        COMMAND_EXIT         = new Command("יציאה", Command.SCREEN, 4);
   private static final Command        COMMAND_BACK         = new Command("חזרה", Command.BACK, 1);

   /**
    * The owner supplies the Display, platformRequest for dialing and notifyDestroyed for exit.
    */
   private MIDlet _owner = null;
   
   private VisualList                  _list            = null;
   /**
    * One sub list is reused for every selected contact and is cleared and refilled on each
    * selection.
    */
   private VisualList                  _subList         = null;
   private SMSComposer                 _smsComposer     = null;

   public ListManager(MIDlet owner, VisualList list) {
      _owner = owner;
      _list = list;
      
      _list.addCommand(COMMAND_SELECT);
      _list.addCommand(COMMAND_TOP);
      _list.addCommand(COMMAND_SEARCH_NUMERIC);
      _list.addCommand(COMMAND_SAVE);
      _list.addCommand(COMMAND_EXIT);
      
      //Numbers starting with "05" are placed first:
      _subList = new VisualList("מספרים", new ItemOrder(){public int compare(VisualItem left, VisualItem right){
         // Only the left title is checked: -1 if it starts with "05", otherwise 1, and never 0. So
         // "0521234" against "031234" gives -1 and "031234" against "0521234" gives 1.
         if (left.getTitle().startsWith("05")) return -1;
         return 1;
      }}, list.getSettings());
      
      // Only the main list gets a search box, keymap changes and comparers; the sub list has none.
      _subList.disableSearch();
      _subList.addCommand(COMMAND_SUB_SELECT);
      _subList.addCommand(COMMAND_SUB_SMS);
      _subList.addCommand(COMMAND_SAVE);
      _subList.addCommand(COMMAND_BACK);
      
      _smsComposer = new SMSComposer();
      _smsComposer.addCommand(COMMAND_SMS_SEND);
      _smsComposer.addCommand(COMMAND_SMS_BACK);
      
      // The main list uses setListListener so that it also calls onListChange and
      // onSearchBoxClosed; the other two screens only deliver commands.
      _list.setListListener(this);
      _subList.setCommandListener(this);
      _smsComposer.setCommandListener(this);
   }
   
   public void commandAction(Command cmnd, Displayable dsplbl)
   {
      if (cmnd == COMMAND_EXIT){
         // In MIDP, notifyDestroyed ends the MIDlet without calling destroyApp.
         _owner.notifyDestroyed();
      }
      else if (cmnd == COMMAND_SELECT) {
         // Every item in the main list is assumed to be a ContactItem. COMMAND_SELECT is removed
         // while the list is empty, so a selected item exists here.
         Contact con = ((ContactItem)_list.getSelectedItem()).getContact();
         
         // Clearing first keeps numbers from the contact selected earlier from staying in the
         // list.
         _subList.clear();
         _subList.setTitle(con.getFullName());
         
         //Create sub list for multiple numbers in this contact:
         for (int i=0; i<con.numbers.size(); i++) {
            // Each number gets its own Contact holding only that number, so saving from the sub
            // list stores just the selected number. The title is the raw number, which calling and
            // SMS read back.
            _subList.appeand(new ContactItem(
                  new Contact(con.firstName, con.lastName, con.prefix, con.numbers.elementAt(i)),
                  con.numbers.elementAt(i)));
         }
         
         _subList.initScrollingBar();
         
         Display.getDisplay(_owner).setCurrent(_subList);
      }
      else if (cmnd == COMMAND_BACK){
         Display.getDisplay(_owner).setCurrent(_list);
      }
      else if (cmnd == COMMAND_TOP) {
         // Scroll position 0 is the first item; repaint shows the move right away.
         _list.setScroll(0);
         _list.repaint();
      }
      else if (cmnd == COMMAND_ALL) {
         _list.showAll();
      }
      else if (cmnd == COMMAND_SEARCH_NUMERIC) {
         // The numeric search stays offered only while its box is closed; onSearchBoxClosed adds
         // it back and restores the Hebrew keymap, right alignment and ContactComparer.
         _list.removeCommand(COMMAND_SEARCH_NUMERIC);
         _list.getSettings().SEARCHBOX_SETTINGS.KEYMAP = SearchBoxSettings.KEYMAP_NUMERIC;
         _list.getSettings().SEARCHBOX_SETTINGS.ALIGNMENT = SearchBoxSettings.ALIGNMENT_LEFT;
         _list.setSearchComparer(new PhoneNumberComparer());
         _list.showSearchBox();
      }
      else if (cmnd == COMMAND_SUB_SELECT) {
         // The sub item's title is the number as stored; call strips it to digits before dialing.
         call(_subList.getSelectedItem().getTitle());
      }
      else if (cmnd == COMMAND_SUB_SMS) {
         String number = _subList.getSelectedItem().getTitle();
         // The composer gets both the number as shown and its digit-only form, e.g. "050-123 4567"
         // and "0501234567".
         _smsComposer.init( number, PhoneBook.getCleanNumber(number) );
         _smsComposer.show(Display.getDisplay(_owner));
      }
      else if (cmnd == COMMAND_SMS_SEND) {
         _smsComposer.send();
         // After sending, the sub list is shown again, the same screen the close command returns
         // to.
         Display.getDisplay(_owner).setCurrent(_subList);
      }
      else if (cmnd == COMMAND_SMS_BACK) {
         Display.getDisplay(_owner).setCurrent(_subList);
      }
      else if (cmnd == COMMAND_SAVE) {
         // COMMAND_SAVE sits on both lists, so the screen the command came from decides which
         // selected contact is saved. Any other screen is an error.
         if (dsplbl == _list) {
            Contact con = ((ContactItem)_list.getSelectedItem()).getContact();
            ContactsManager.saveNewContact(con.getFullName(), con.getCleanNumbers());
         }
         else if (dsplbl == _subList) {
            Contact con = ((ContactItem)_subList.getSelectedItem()).getContact();
            ContactsManager.saveNewContact(con.getFullName(), con.getCleanNumbers());
         }
         else {
            // The Error is not caught here and goes to the caller of commandAction.
            throw new Error("ListManager.commandAction COMMAND_SAVE Error: Unexpected current display");
         }
      }
   }

   public void onListChange() {
      // COMMAND_TOP is removed first and added back only when needed, so it never appears twice.
      // It is left off for a list with one item or while the search box is open.
      _list.removeCommand(COMMAND_TOP);
      
      if (_list.size() == 0) {
         // With no items to select, COMMAND_SELECT is swapped for COMMAND_ALL, which calls
         // showAll.
         _list.removeCommand(COMMAND_SELECT);
         _list.addCommand(COMMAND_ALL);
      }
      else {
         _list.removeCommand(COMMAND_ALL);
         _list.addCommand(COMMAND_SELECT);
         
         if (_list.size() > 1 && !_list.isSearchBoxVisible()) _list.addCommand(COMMAND_TOP);
      }
      
   }
   
   private void call(String number) {
      try{
         // The URL holds digits only, e.g. "tel:0501234567". In MIDP, a true result means the
         // MIDlet must exit before the request is carried out, so it ends itself.
         if (_owner.platformRequest("tel:" + PhoneBook.getCleanNumber(number))) {
            _owner.notifyDestroyed();
         }
         
      } 
      catch (ConnectionNotFoundException ex) {
         // ConnectionNotFoundException means the platform cannot handle the tel URL. It is turned
         // into an Error with the cause's message.
         throw new Error("ListManager.commandAction error: Could not generate phonecall.\n" + ex.getMessage());
      }
      
   }

   public void onSearchBoxClosed() {
      // Puts back the command that was removed when numeric search opened, so it is offered again.
      _list.addCommand(COMMAND_SEARCH_NUMERIC);
      _list.getSettings().SEARCHBOX_SETTINGS.KEYMAP = SearchBoxSettings.KEYMAP_HEBREW;
      _list.getSettings().SEARCHBOX_SETTINGS.ALIGNMENT = SearchBoxSettings.ALIGNMENT_RIGHT;
      _list.setSearchComparer(new ContactComparer());
   }
   
}

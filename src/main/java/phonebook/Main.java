/*
 * MIDlet entry point. startApp sets up list settings and the main list, reads and parses the
 * contact data while a splash screen runs, and hands a job that fills the list to the loading
 * screen. It then attaches a ListManager and shows the list, either at once or after the splash.
 * The order matters: loadData sets _phoneBook, _loadingScreen and _splashScreen, which
 * createDisplay and the final isAlive check use.
 */
package phonebook;

import engine.LoadingScreen;
import engine.SearchBoxSettings;
import engine.Settings;
import engine.SplashScreen;
import engine.VisualList;
import engine.io.IOManager;
import engine.utils.AlphabeticOrder;
import engine.utils.ColorRGB;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
	private Display               _disp                = null;
	private final IOManager       _ioManager           = new IOManager();
	private Settings              _settings            = null;
	private VisualList            _list                = null;
	private LoadingScreen         _loadingScreen       = null;
	private SplashScreen          _splashScreen        = null;
	private PhoneBook             _phoneBook           = null;

    /**Default Constructor*/
    public Main() {
    }

    public void startApp() {
       // The display must exist before loadData, which makes the splash screen current.
       _disp = Display.getDisplay(this);

       _settings = new Settings(Settings.THEME_YELLOW);
       _settings.LIST_SETTINGS.SEARCHBOX_SETTINGS.KEYMAP = SearchBoxSettings.KEYMAP_HEBREW;
       _settings.LIST_SETTINGS.SEARCHBOX_SETTINGS.ALIGNMENT = SearchBoxSettings.ALIGNMENT_RIGHT;
       
       // Starts with the Hebrew keymap, right alignment and ContactComparer, the same state
       // onSearchBoxClosed returns to.
       _list = new VisualList("אלפון", new AlphabeticOrder(), new ContactComparer(), VisualList.ALIGNMENT_RIGHT, _settings.LIST_SETTINGS);
       
       loadData();
       
       createDisplay();
       
       // The ListManager is not stored in a field; it stays reachable as the listener registered
       // on the list and its screens.
       new ListManager(this, _list);

       // While the splash is still running, the list is handed to it as its next screen; otherwise
       // the list is shown directly.
       if (_splashScreen.isAlive()) {
          _splashScreen.setNextScreen(_list);
       }
       else {
          _disp.setCurrent(_list);
       }
    }
   
   private void loadData() {
      byte[] fileData = _ioManager.ReadBinaryFile("/res/data/contracts.bin");
      
      _loadingScreen = new LoadingScreen(_settings);
      _loadingScreen.setTitle("אלפון");
      
      // 3000 ms is the splash duration passed to SplashScreen.
      final int SPLASH_SCREEN_DURATION_MS = 3000;
      _splashScreen = new SplashScreen(_disp, _loadingScreen, SPLASH_SCREEN_DURATION_MS);
      _splashScreen.setTitle("אלפון");
      
      try {
         _splashScreen.setGraphics(ColorRGB.WHITE, Image.createImage("/res/logo.png"));
         }
      catch (IOException ex) {
         // A missing or unreadable logo stops startup with an Error.
         throw new Error("Main.startApp error: Filed to load /res/logo.png");
      }
      
      _disp.setCurrent(_splashScreen);
      
      _splashScreen.start();
      
      try {
         // This runs after the splash has started, so parsing happens while the splash shows. Any
         // parse failure becomes an Error.
         _phoneBook = new PhoneBook(fileData);
      }
      catch (Exception ex) {
         throw new Error("Main.loadData Error: " + ex.getMessage());
      }
   }
   
   private void createDisplay() {
      Contact[] con = _phoneBook.getAllContacts();
      Vector conItems = new Vector(con.length);
      for (int i=0; i<con.length; i++) {
         // Each contact is wrapped in a ContactItem titled with its full name. The list itself is
         // filled later by CreateListJob, run through the loading screen.
         conItems.addElement(new ContactItem(con[i], con[i].getFullName()));
      }
      
      CreateListJob job = new CreateListJob(_list, conItems);
      _loadingScreen.load(job, "Creating list");
   }
   
    public void pauseApp() {}

    public void destroyApp(boolean unconditional) {
       notifyDestroyed();
    }
}

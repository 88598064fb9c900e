/*
 * Launches the headless phone and waits until the program's first screen is a VisualList. Standard
 * output is copied into a buffer, and emulator messages into a vector, for the tests to read. Keys
 * and commands go through DisplayAccess, each followed by a wait on the display's serial queue, so
 * a test reads the screen only after the phone has handled the event.
 */
package phonebook;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts phonebook.Main once per test JVM in the headless phone, and lets the tests press keys,
 * pick commands by label and read what the phone and its stand-ins report.
 */
public class Emulator
{
	/**
	 * Written from the program's printing thread and read by output(), so each access is
	 * synchronized on it.
	 */
	private static final ByteArrayOutputStream	OUT = new ByteArrayOutputStream();
	private static final Vector					MESSAGES = new Vector();
	/**
	 * Null until start finishes; current, key, command and find use it unchecked, so start must
	 * run first.
	 */
	private static DisplayAccess				_display;
	
	
	/**
	 * Synchronized, so two test classes starting at once cannot launch the phone twice.
	 */
	public static synchronized DisplayAccess start() throws Exception
	{
		if(_display != null)
			return _display;
		
		final PrintStream	console = System.out;
		// Each byte goes both to the real console and to OUT. The stream encodes as UTF-8 and
		// flushes on println, so Hebrew text reaches OUT in a form output() decodes.
		System.setOut(new PrintStream(new OutputStream(){
			public void write(int b)
			{
				console.write(b);
				synchronized(OUT){OUT.write(b);}
			}
		}, true, "UTF-8"));
		// Only the text of each message is kept; level, title and exception are dropped.
		Message.addListener((level, title, text, ex) -> MESSAGES.addElement(text));
		
		Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "phonebook.Main"});
		// waitFor gives up after 200 tries of 50 ms, about ten seconds, whether or not the list
		// has appeared.
		waitFor(() -> {
			MIDletAccess access = MIDletBridge.getMIDletAccess();
			return access != null && access.getDisplayAccess() != null
				&& access.getDisplayAccess().getCurrent() instanceof engine.VisualList;
		});
		_display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		return _display;
	}
	
	
	public static Displayable current()
	{
		return _display.getCurrent();
	}
	
	
	/** Presses a key and waits until the phone has handled it. */
	public static void key(int keyCode) throws InterruptedException
	{
		_display.keyPressed(keyCode);
		_display.keyReleased(keyCode);
		flush();
	}
	
	
	private static void flush() throws InterruptedException
	{
		CountDownLatch	handled = new CountDownLatch(1);
		
		// callSerially runs the countdown after the events already queued, so when it runs the key
		// or command has been handled. The ten-second await does not throw if it times out.
		_display.getDisplay().callSerially(handled::countDown);
		handled.await(10, TimeUnit.SECONDS);
	}
	
	
	public static void command(String label) throws Exception
	{
		Displayable	screen = current();
		Command		c = find(label);
		
		if(c == null)
			throw new AssertionError("no command " + label + " on " + screen.getTitle());
		_display.commandAction(c, screen);
		flush();
	}
	
	
	/** The current screen's command with this label, or null. */
	public static Command find(String label) throws Exception
	{
		// getCommands is not public on Displayable, so it is reached by reflection. The first
		// command whose label equals the text wins.
		Method	getCommands = Displayable.class.getDeclaredMethod("getCommands");
		
		getCommands.setAccessible(true);
		Vector commands = (Vector)getCommands.invoke(current());
		for(int i = 0; i < commands.size(); ++i)
			if(((Command)commands.elementAt(i)).getLabel().equals(label))
				return (Command)commands.elementAt(i);
		return null;
	}
	
	
	/** What the program printed on standard output since the last call. */
	public static String output() throws Exception
	{
		synchronized(OUT)
		{
			// Decoded as UTF-8 to match the stream installed in start.
			String	rv = OUT.toString("UTF-8");
			OUT.reset();
			return rv;
		}
	}
	
	
	public static Vector messages()
	{
		// Returns the live vector, not a copy, so it keeps growing as messages arrive.
		return MESSAGES;
	}
	
	
	public static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// The condition is tested before each sleep, so one that already holds returns at once.
		for(int i = 0; i < 200 && !condition.getAsBoolean(); ++i)
			Thread.sleep(50);
	}
}

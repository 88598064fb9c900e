package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Stand-in for the phone's SMS connection (JSR 120), which no registry serves; the emulator opens
 * it as org.microemu.cldc.sms.Connection.
 */
public interface MessageConnection extends Connection
{
	public static final String	TEXT_MESSAGE = "text";
	
	public Message newMessage(String type);
	
	public void send(Message msg) throws IOException;
}

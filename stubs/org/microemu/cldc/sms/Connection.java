package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in for the phone's SMS (JSR 120), which the emulator lacks and no registry serves. The
 * emulator's Connector loads this class for an "sms://" address; send prints the address and the
 * message's text on standard output.
 */
public class Connection implements ClosedConnection, MessageConnection
{
	private String	_address;
	
	
	public javax.microedition.io.Connection open(String name) throws IOException
	{
		Connection	con = new Connection();
		
		con._address = name;
		
		return con;
	}
	
	
	public Message newMessage(String type)
	{
		return new Text();
	}
	
	
	public void send(Message msg) throws IOException
	{
		System.out.println("SMS: sent to " + _address + ": " + ((Text)msg)._text);
	}
	
	
	public void close()
	{
	}
	
	
	private static class Text implements TextMessage
	{
		private String	_text = "";
		
		
		public void setPayloadText(String data)
		{
			_text = data;
		}
	}
}

package engine;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SMSComposer
{
	public static final int SMS_MAX_LENGTH = 400;
	private final TextBox _text;
	private String _phoneNumber=null;

	public SMSComposer()
	{
		// The starting title is replaced by init; the field accepts any characters.
		_text=new TextBox("הודעה חדשה","",SMS_MAX_LENGTH,TextField.ANY);
	}
	public void init(String title,String to)
	{
		_text.setTitle(title);
		_phoneNumber=to;
	}
	public void addCommand(Command cmnd)
	{
		_text.addCommand(cmnd);
	}
	public void setCommandListener(CommandListener l)
	{
		_text.setCommandListener(l);
	}
	public void show(Display disp)
	{
		disp.setCurrent(_text);
	}

	public boolean send()
	{

		// The recipient comes from the last init call.
		String address="sms://"+_phoneNumber;
		try
		{
			MessageConnection con = (MessageConnection) Connector.open(address);
			TextMessage msg=(TextMessage)con.newMessage(MessageConnection.TEXT_MESSAGE);
			msg.setPayloadText(_text.getString());
			con.send(msg);
			con.close();
			return true;
		}catch (SecurityException ex) 
		{
			return false;
		} catch (IOException ex)
		{
			throw new Error(ex.getMessage());
		}
	}
}

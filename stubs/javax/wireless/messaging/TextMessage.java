package javax.wireless.messaging;

/**
 * Stand-in for the phone's text message (JSR 120), which no registry serves.
 */
public interface TextMessage extends Message
{
	public void setPayloadText(String data);
}

package javax.wireless.messaging;

/**
 * Stand-in for the phone's SMS message (JSR 120), which no registry serves.
 */
public interface Message
{
}

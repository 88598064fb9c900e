package javax.microedition.pim;

/**
 * Stand-in for the address book's error (JSR 75 PIM), which no registry serves.
 */
public class PIMException extends Exception
{
}

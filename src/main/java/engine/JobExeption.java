/*
 * Holds an error message from a background job; calling setMessage, even with null, sets the
 * failure flag for good.
 */
package engine;

public class JobExeption
{
	private String _message=null;
	private boolean _hasExeption=false;
	
	public void setMessage(String message)
	{
		_message=message;
		_hasExeption=true;
	}
	public String getMessage()
	{
		return _message;
	}
	public boolean hasExeption()
	{
		return _hasExeption;
	}
}

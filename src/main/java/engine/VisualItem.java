package engine;

/**
 * Holds a title string given at construction and returns it on request.
 */
public class VisualItem
{
	//Fields
	protected String _title = null;
	
	//***Constructors
	public VisualItem(String title)
	{
		_title = title;
	}
	
	//***Methods
	public String getTitle()
	{
		return _title;
	}
}

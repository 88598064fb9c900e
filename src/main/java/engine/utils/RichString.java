package engine.utils;

/**
 * The three texts of an info page, as VisualForm.setText reads them.
 */
public class RichString
{
	public String	title;
	public String	subTitle;
	public String	body;
}

package engine;

import engine.utils.ColorRGB;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Plain settings read directly by VisualList. The background colour, background image and
 * selected-line background may be null to skip drawing them.
 */
public class VisualListSettings {
	public Image    IMAGE_BACKGROUND;
	public ColorRGB COLOR_BACKGROUND;
	/**color of the non selected text*/
	public ColorRGB COLOR_FONT;
	public ColorRGB COLOR_SELECTED_BACKGROUND;
	public ColorRGB COLOR_SELECTED_FONT;
	public ColorRGB COLOR_SELECTED_BOX;
	public Font     FONT;
	/**The vertical padding inside the element */
	public int LINE_PADDING;
	/**The horizontal padding inside the element */
	public int TEXT_PADDING;
	/**The number of lines that are always shown above and under the selected element */
	public int SELECT_PADDING;
	
	public SearchBoxSettings    SEARCHBOX_SETTINGS;
	public ScrollingBarSettings SCROLLINGBAR_SETTINGS;
}

/*
 * Colours ScrollingBar reads when painting, plus a padding value.
 */
package engine;

import engine.utils.ColorRGB;

public class ScrollingBarSettings
{
	public ColorRGB COLOR_BACKGROUND;
	public ColorRGB COLOR_EDGE;
	public ColorRGB COLOR_BAR;
	public int PADDING;
}

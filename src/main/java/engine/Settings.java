package engine;

import engine.utils.ColorRGB;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Holds every colour, font, image and padding one theme needs, all chosen once in the constructor.
 * Each final field must be assigned exactly once on every path through the switch, so a new theme
 * case has to set all of them.
 */
public class Settings
{
	public static final String VERSION = "2.0.0";
	
	/**
	 * The only values the constructor accepts; any other number throws an Error.
	 */
	public static final int THEME_YELLOW = 1, THEME_NOTEBOOK = 2, 
	THEME_NEW = 3;
	
	//loadingCanvas Graphics
	public final Image LOADING_IMAGE_BACKGROUND; //if not null-> background
	public final ColorRGB LOADING_COLOR_BACKGROUND; //if not null-> background
	public final Image LOADING_IMAGE_ICON; //not null
	public final ColorRGB LOADING_COLOR_COPYRIGHT; //not null
	public final Font LOADING_FONT_COPYRIGHT; //not null
	
	//ProgressBar Graphics
	public final ColorRGB PROGRESS_BAR_COLOR_PROGRESS; // not null
	public final ColorRGB PROGRESS_BAR_COLOR_EDGE; // not null
	public final ColorRGB PROGRESS_BAR_COLOR_FONT; // not null
	public final Font PROGRESS_BAR_FONT; //not null

	//mainCanvas Graphics
	public final Image MAIN_CANVAS_IMAGE_BACKGROUND; //may be null
	
	//ScrollingBar Graphics
	public ScrollingBarSettings SCROLLINGBAR_SETTINGS = new ScrollingBarSettings();

	
	//SearchBox Graphics
	public SearchBoxSettings SEARCHBOX_SETTINGS = new SearchBoxSettings();

	
	//List Graphics
	public VisualListSettings LIST_SETTINGS = new VisualListSettings();

	

	//Info Graphics
	public final Image INFO_IMAGE_BACKGROUND; //can be null
	public final ColorRGB INFO_COLOR_BACKGROUND; //can be null
	public final ColorRGB INFO_COLOR_FONT; //not null
	public final Font INFO_FONT; //not null

	public final int INFO_LINE_PADDING; //pixel-padding between the lines
	public final int INFO_TEXT_PADDING; //pixel-left and right-padding of text
										// from the screen edge
	public final int INFO_BOTTOM_LINES; //the number of empty LINES after the
										// last text line

	public Settings(int theme)
	{
		// The list shares these two objects rather than holding its own, so the theme values
		// written below to SCROLLINGBAR_SETTINGS and SEARCHBOX_SETTINGS reach the list too.
		// Replacing either field later would end that sharing.
		LIST_SETTINGS.SCROLLINGBAR_SETTINGS = SCROLLINGBAR_SETTINGS;
		LIST_SETTINGS.SEARCHBOX_SETTINGS = SEARCHBOX_SETTINGS;
		
		switch(theme)
		{	
		case THEME_NOTEBOOK:
		{
			// Updated before each load so that the error message names the file that failed.
			String path = "";
			try
			{
				path = "/res/backgrounedNotebookRight.png";
				LOADING_IMAGE_BACKGROUND = Image.createImage(path);
				// This theme paints the loading background from an image, so no background colour
				// is set.
				LOADING_COLOR_BACKGROUND = null;
				
				path = "/res/icon1.png";
				LOADING_IMAGE_ICON = Image.createImage(path);
				

				// The main canvas draws the same Image object as the loading screen, so no second
				// copy is loaded.
				MAIN_CANVAS_IMAGE_BACKGROUND = LOADING_IMAGE_BACKGROUND;
				
				LIST_SETTINGS.IMAGE_BACKGROUND = null;
				
				
				path = "/res/backgrounedNotebookLeft.png";
				INFO_IMAGE_BACKGROUND = Image.createImage(path);
			} catch (IOException e)
			{
				// An Error is unchecked, so a missing resource aborts construction and no
				// half-built Settings escapes.
				throw new Error("Main Error: failed to load image: " + path
						+ "\nError: " + e.getMessage());
			}

			LOADING_COLOR_COPYRIGHT = new ColorRGB(56, 41, 3);
			LOADING_FONT_COPYRIGHT = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
			
			
			PROGRESS_BAR_COLOR_PROGRESS = new ColorRGB(165, 183, 254);
			PROGRESS_BAR_COLOR_EDGE = ColorRGB.BLACK;
			PROGRESS_BAR_COLOR_FONT = ColorRGB.BLACK;
			PROGRESS_BAR_FONT = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_PLAIN, Font.SIZE_SMALL);
			

			SCROLLINGBAR_SETTINGS.COLOR_BACKGROUND = new ColorRGB(240, 240, 240);
			SCROLLINGBAR_SETTINGS.COLOR_EDGE = new ColorRGB(165, 183, 254);
			SCROLLINGBAR_SETTINGS.COLOR_BAR = ColorRGB.BLACK;
			SCROLLINGBAR_SETTINGS.PADDING = 5;
			

			SEARCHBOX_SETTINGS.COLOR_BACKGROUND = new ColorRGB(240, 240, 240);
			SEARCHBOX_SETTINGS.COLOR_BOX = ColorRGB.BLACK;
			SEARCHBOX_SETTINGS.COLOR_FONT = ColorRGB.BLACK;
			SEARCHBOX_SETTINGS.FONT = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_PLAIN, Font.SIZE_LARGE);
			SEARCHBOX_SETTINGS.KEYMAP = SearchBoxSettings.KEYMAP_ENGLISH;

			LIST_SETTINGS.COLOR_BACKGROUND = new ColorRGB(229, 227, 130);
			LIST_SETTINGS.COLOR_FONT = ColorRGB.BLACK;
			// Only this theme leaves the selected-row background null.
			LIST_SETTINGS.COLOR_SELECTED_BACKGROUND = null;
			LIST_SETTINGS.COLOR_SELECTED_FONT = ColorRGB.BLACK;
			LIST_SETTINGS.COLOR_SELECTED_BOX = new ColorRGB(255, 100, 100);
			LIST_SETTINGS.FONT = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_PLAIN, Font.SIZE_LARGE);

			LIST_SETTINGS.LINE_PADDING = 14;// Non-negative number of pixels to
											// pad the text above and below each
											// row
			LIST_SETTINGS.TEXT_PADDING = 30;// Number of pixels from the left
											// and right edges to inset the text
			LIST_SETTINGS.SELECT_PADDING = 1;// Non-negative number of pixels
												// to inset the selected row
												// from the left and right
												// edges

			
			INFO_COLOR_BACKGROUND = null;
			INFO_COLOR_FONT = ColorRGB.BLACK;
			INFO_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
			INFO_LINE_PADDING = 5;
			INFO_TEXT_PADDING = 25;
			INFO_BOTTOM_LINES = 3;
			break;
		}
		// This theme and THEME_NEW use no background images. The try is needed only because the
		// icon load can throw IOException.
		case THEME_YELLOW:
			try
			{
				LOADING_IMAGE_BACKGROUND = null;
				String path = "/res/icon1.png";
				LOADING_IMAGE_ICON = Image.createImage(path);
				

				MAIN_CANVAS_IMAGE_BACKGROUND = null;
				
				LIST_SETTINGS.IMAGE_BACKGROUND = null;

				INFO_IMAGE_BACKGROUND = null;

			} catch (IOException ex)
			{
				throw new Error("THEME_YELLOW error: " + ex.getMessage());
			}

			LOADING_COLOR_BACKGROUND = new ColorRGB(226, 223, 47);
			LOADING_COLOR_COPYRIGHT = new ColorRGB(226, 189, 92);
			LOADING_FONT_COPYRIGHT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);
			
			
			PROGRESS_BAR_COLOR_PROGRESS = new ColorRGB(65, 105, 225);
			PROGRESS_BAR_COLOR_EDGE = ColorRGB.BLACK;
			PROGRESS_BAR_COLOR_FONT = ColorRGB.BLACK;
			PROGRESS_BAR_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

			
			SCROLLINGBAR_SETTINGS.COLOR_BACKGROUND = new ColorRGB(209, 207, 110);
			SCROLLINGBAR_SETTINGS.COLOR_EDGE = new ColorRGB(189, 187, 90);
			SCROLLINGBAR_SETTINGS.COLOR_BAR = ColorRGB.BLACK;
			SCROLLINGBAR_SETTINGS.PADDING = 5;
			

			SEARCHBOX_SETTINGS.COLOR_BACKGROUND = new ColorRGB(229, 227, 130); 
			SEARCHBOX_SETTINGS.COLOR_BOX = ColorRGB.BLACK; 
			SEARCHBOX_SETTINGS.COLOR_FONT = ColorRGB.BLACK;  
			SEARCHBOX_SETTINGS.FONT = Font.getFont(Font.FACE_SYSTEM, 
					Font.STYLE_PLAIN, Font.SIZE_LARGE);
			// Only this theme and THEME_NEW set TEXT_PADDING. THEME_NOTEBOOK leaves it at whatever
			// SearchBoxSettings starts with.
			SEARCHBOX_SETTINGS.KEYMAP = SearchBoxSettings.KEYMAP_ENGLISH;
			SEARCHBOX_SETTINGS.TEXT_PADDING = 10;
			

			LIST_SETTINGS.COLOR_BACKGROUND = new ColorRGB(229, 227, 130); 
			LIST_SETTINGS.COLOR_FONT = ColorRGB.BLACK; 
			LIST_SETTINGS.COLOR_SELECTED_BACKGROUND = new ColorRGB(226, 223, 47); 
			LIST_SETTINGS.COLOR_SELECTED_FONT = ColorRGB.BLACK; 
			LIST_SETTINGS.COLOR_SELECTED_BOX = new ColorRGB(255, 100, 100); 
			LIST_SETTINGS.FONT = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_PLAIN, Font.SIZE_LARGE);
			
			LIST_SETTINGS.LINE_PADDING = 8; //Non-negative number of pixels to
											// pad the text above and below each
											// row 
			LIST_SETTINGS.TEXT_PADDING = 10; //Number of pixels from the left
											// and right edges to inset the text
			LIST_SETTINGS.SELECT_PADDING = 1; //Non-negative number of pixels
												// to inset the selected row
												// from the left and right
												// edges

			
			INFO_COLOR_BACKGROUND = new ColorRGB(229, 227, 130);
			INFO_COLOR_FONT = ColorRGB.BLACK;
			INFO_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
					Font.SIZE_MEDIUM);
			INFO_LINE_PADDING = 5;
			INFO_TEXT_PADDING = 10;
			INFO_BOTTOM_LINES = 3;

			break;
		case THEME_NEW:
			try
			{
				LOADING_IMAGE_BACKGROUND = null;
				String path = "/res/icon1.png";
				LOADING_IMAGE_ICON = Image.createImage(path);

				MAIN_CANVAS_IMAGE_BACKGROUND = null;

				LIST_SETTINGS.IMAGE_BACKGROUND = null;

				INFO_IMAGE_BACKGROUND = null;

			} catch (IOException ex)
			{
				throw new Error("THEME_NEW error: " + ex.getMessage());
			}

			LOADING_COLOR_BACKGROUND = new ColorRGB(252, 211, 103);
			LOADING_COLOR_COPYRIGHT = new ColorRGB(170, 170, 30);
			LOADING_FONT_COPYRIGHT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);
			
			
			PROGRESS_BAR_COLOR_PROGRESS = new ColorRGB(103, 144, 252);
			PROGRESS_BAR_COLOR_EDGE = ColorRGB.BLACK;
			PROGRESS_BAR_COLOR_FONT = ColorRGB.BLACK;
			PROGRESS_BAR_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

			
			SCROLLINGBAR_SETTINGS.COLOR_BACKGROUND = new ColorRGB(241, 193, 120);
			SCROLLINGBAR_SETTINGS.COLOR_EDGE = new ColorRGB(130, 82, 82);
			SCROLLINGBAR_SETTINGS.COLOR_BAR = new ColorRGB(90, 108, 90);
			SCROLLINGBAR_SETTINGS.PADDING = 5;
			

			SEARCHBOX_SETTINGS.COLOR_BACKGROUND = new ColorRGB(206, 198, 198); 
			SEARCHBOX_SETTINGS.COLOR_BOX = ColorRGB.BLACK; 
			SEARCHBOX_SETTINGS.COLOR_FONT = ColorRGB.BLACK;  
			SEARCHBOX_SETTINGS.FONT = Font.getFont(Font.FACE_SYSTEM, 
					Font.STYLE_PLAIN, Font.SIZE_LARGE);
			SEARCHBOX_SETTINGS.KEYMAP = SearchBoxSettings.KEYMAP_ENGLISH;
			SEARCHBOX_SETTINGS.TEXT_PADDING = 10;

			LIST_SETTINGS.COLOR_BACKGROUND = new ColorRGB(252, 211, 103);
			LIST_SETTINGS.COLOR_FONT = ColorRGB.BLACK; 
			LIST_SETTINGS.COLOR_SELECTED_BACKGROUND = new ColorRGB(241, 193, 120);
			LIST_SETTINGS.COLOR_SELECTED_FONT = ColorRGB.BLACK; 
			LIST_SETTINGS.COLOR_SELECTED_BOX = new ColorRGB(186, 76, 74);
			LIST_SETTINGS.FONT = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_PLAIN, Font.SIZE_LARGE);

			LIST_SETTINGS.LINE_PADDING = 8; //Non-negative number of pixels to
											// pad the text above and below each
											// row
			LIST_SETTINGS.TEXT_PADDING = 10; //Number of pixels from the left
											// and right edges to inset the
											// text
			LIST_SETTINGS.SELECT_PADDING = 1; //Non-negative number of pixels
												// to inset the selected row
												// from the left and right
												// edges

			
			INFO_COLOR_BACKGROUND = new ColorRGB(226, 223, 47);
			INFO_COLOR_FONT = ColorRGB.BLACK;
			INFO_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
					Font.SIZE_MEDIUM);
			INFO_LINE_PADDING = 5;
			INFO_TEXT_PADDING = 10;
			INFO_BOTTOM_LINES = 3;

			break;

		default:
			// Besides rejecting unknown ids, this throw is what lets the final fields count as
			// definitely assigned. Without it the class would not compile.
			throw new Error("Setting Error: Invalid theme");
		}
	}
}

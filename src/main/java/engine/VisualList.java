package engine;

import engine.utils.AlphabeticComparer;
import engine.utils.FilteredVector;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * This class is a GUI list that supports scrolling, ordering and a search box.
 * VisualList can arrange the items this way:
 * 1. Keeps the list ordered as items are added, using the order that was given.
 * 2. When no order is given, keeps the items in the order they were added.
 * The search box filters the visible items using the search comparer.
 */
public class VisualList extends Canvas implements CommandListener{

	public static final int ALIGNMENT_RIGHT   = 0;
	public static final int ALIGNMENT_LEFT    = 1;
	public static final int ALIGNMENT_MIDDLE  = 2;
	
	private static final Command COMMAND_DELETE = new Command("מחיקה", Command.BACK,0);
	private static final Command COMMAND_CLOSE =  new Command("סגירה", Command.BACK,0);
	
	private final Font FONT_DEFAULT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	
	private static final String EMPTY_STRING = "(אין התאמה)";
	private static final int SCROLLINGBAR_WIDTH = 9;
	
	private ListListener _listener = null;
	
	private final VisualListSettings _settings;
	
	private final SearchBox _searchBox;
	private boolean _isSearchEnabled = true;
	private SearchComparer _searchComparer;
	
	
	private ScrollingBar _scrollingBar = null;
	
	/** Orders the items as they are appended. May be null. */
	private final ItemOrder _order;
	private final FilteredVector _items;
	
	private final int _alignment;
	/** Offset is from the top of the screen */
	private final int _yOffset;
	private int _listHeight ;
	private final int _lineWidth ;
	// the selected line on the screen, starting from 0.
	private int _selectedIdx = 0;
	// The index of the first line that is visible on the screen.
	private int _lineOffset = 0;
	
	/**
	 * Create new list using the specified title and settings.
	 * The list will use the default search comparer (alphabetic) and the alignment (left).
	 * 
	 * @param title list title
	 * @param order arrange the items. Can be null- the items will be arranged as they appear in the calls for appeand.
	 * @param settings list settings
	 */
	public VisualList(String title, ItemOrder order, VisualListSettings settings){
		this(title, order, new AlphabeticComparer(), ALIGNMENT_LEFT, settings);
	}
	
	/**
	 * Create new list using the specified title and settings.
	 * 
	 * @param title list title
	 * @param order arrange the items. Can be null- the items will be arranged as they appear in the calls for appeand.
	 * @param comparer the comparer used by the search box.
	 * @param alignment how the text is aligned.
	 * @param settings list settings
	 */
	public VisualList(String title, ItemOrder order, SearchComparer comparer,
			          int alignment, VisualListSettings settings){
		setTitle(title);
		_items    = new FilteredVector();
		_settings = settings;
		_order         = order;
		_searchComparer = comparer;
		_alignment     = alignment;
		// Line width leaves out the scrolling bar and the text padding on both sides.
		_lineWidth = getWidth() - SCROLLINGBAR_WIDTH - 2 * _settings.TEXT_PADDING;
		_yOffset   = 5;
		_listHeight = getHeight() - _yOffset;
		
		// The search box sits near the bottom of the screen and starts hidden, so the list begins
		// with the full height.
		_searchBox = new SearchBox(1, getHeight() - 2 * 16, getWidth() - 2, 30, _settings.SEARCHBOX_SETTINGS);
		_searchBox.hide();
		initScrollingBar();
		super.setCommandListener(this);
	}
	
	/**
	 * Add new item to the list.
	 * 
	 * @param item
	 */
	public void appeand(VisualItem item){
		innerAppeand(item);
	}
	
	/**
	 * Add new items to the list.
	 * 
	 * @param items
	 */
	public void appeand(VisualItem[] items){
		for(int i=0; i<items.length; i++){
			innerAppeand(items[i]);
		}
		// Batch appends rebuild the scrolling bar once, after all items are inserted, so it gets
		// the new count.
		initScrollingBar();
	}
	
	/**
	 * Add new items to the list.
	 * 
	 * @param items Contains Visual items.
	 */
	public void appeand(Vector items){
		for(int i=0; i<items.size(); i++){
			innerAppeand((VisualItem)items.elementAt(i));
		}
		initScrollingBar();
	}
	
	/**
	 * Remove all items.
	 */
	public void clear(){
		_items.clear();
		_selectedIdx = 0;
		_lineOffset = 0;
		initScrollingBar();
	}
	
	/**
	 * Set selected index, counted from the top of the list. The page moves only when the line is
	 * off it.
	 * @param index
	 * @throws IndexOutOfBoundsException
	 */
	public void setSelectedIdx(int index)throws IndexOutOfBoundsException{
		if(index < 0 || index >= size())
			throw new IndexOutOfBoundsException("VisualList.setSelectedIdx Error: " + index + " is out of bounds");
		
		float LINE_HEIGHT = _settings.FONT.getHeight() + _settings.LINE_PADDING;
		int LINES_PER_PAGE = (int)Math.min( _listHeight / LINE_HEIGHT, size());
		if(index < _lineOffset || index >= _lineOffset + LINES_PER_PAGE)
			_lineOffset = Math.min(index, size() - LINES_PER_PAGE);
		_selectedIdx = index - _lineOffset;
	}
	
	public void scrollDown(){
		float LINE_HEIGHT = _settings.FONT.getHeight() + _settings.LINE_PADDING;
		// The float division rounds down and is capped by the visible count. For example, a height
		// of 300 with 20-pixel lines and 4 padding gives 12.5, so 12 lines.
		int LINES_PER_PAGE = (int)Math.min( _listHeight / LINE_HEIGHT, size());
		int selectedIdxMax = Math.max(0, LINES_PER_PAGE - 1);
		int offsetMax = Math.max(0, size() - LINES_PER_PAGE);

		_scrollingBar.scrollDown();
		// Near the bottom of the page (within SELECT_PADDING lines), the page scrolls instead of
		// the selection while more lines remain below.
		if(_selectedIdx >= selectedIdxMax - _settings.SELECT_PADDING &&
			_lineOffset + 1 <= offsetMax){
			_lineOffset++;
		}else{
			_selectedIdx++;
		}
		// Moving past the last line wraps to the top of the list.
		if(_selectedIdx > selectedIdxMax|| _lineOffset > offsetMax){
			_selectedIdx = 0;
			_lineOffset = 0;
		}
	}
	
	public void scrollUp(){
		float LINE_HEIGHT = _settings.FONT.getHeight() + _settings.LINE_PADDING;
		int LINES_PER_PAGE = (int)Math.min( _listHeight / LINE_HEIGHT, size());
		int selectedIdxMax = Math.max(0, LINES_PER_PAGE - 1);
		int offsetMax = Math.max(0, size() - LINES_PER_PAGE);

		_scrollingBar.scrollUp();
		if(_selectedIdx <= _settings.SELECT_PADDING &&
			_lineOffset - 1 >= 0){
			_lineOffset--;
		}else{
			_selectedIdx--;
		}
		// Moving above the first line wraps to the last line, with the last page shown.
		if(_selectedIdx < 0 || _lineOffset < 0){
			_selectedIdx = selectedIdxMax;
			_lineOffset = offsetMax;
		}

	}
	
	public void setScroll(int scroll)throws IndexOutOfBoundsException{
		if(scroll < 0 || scroll >= size())
			throw new IndexOutOfBoundsException("VisualList.setScroll Error: scroll " + scroll + " is out of bounds");
		// The given line becomes the top of the page and is selected.
		_selectedIdx = 0;
		_lineOffset = scroll;
		_scrollingBar.setScroll(scroll);
	}
	
	/**
	 * Set the comparer used in search box.
	 * @param comparer
	 */
	public void setSearchComparer(SearchComparer comparer){
		_searchComparer = comparer;
		_searchBox.clear();
	}
	
	/**
	 * Set listener for the list.
	 * @param l
	 */
	public void setListListener(ListListener l){
		_listener = l;
	}
	/**
	 * Wraps a plain command listener as the list listener.
	 * Commands that the list does not handle itself are passed to it.
	 * @param l
	 */
	public void setCommandListener(CommandListener l){
		_listener = new ListListener(){
			public void onListChange(){}
			public void onSearchBoxClosed() {}
			
			public void commandAction(Command cmnd, Displayable dsplbl) {
				l.commandAction(cmnd, dsplbl);
			}
		};
	}
	
	public void initScrollingBar(){
		// The bar starts below the selected-index number, which is drawn at the top of the screen.
		_scrollingBar = new ScrollingBar(2, Math.max(_yOffset, FONT_DEFAULT.getHeight()) + 1,
										 SCROLLINGBAR_WIDTH - 2,
				                         _listHeight - Math.max(_yOffset, FONT_DEFAULT.getHeight()) - 10,
				                         size(), 1, _settings.SCROLLINGBAR_SETTINGS);
	}
	
	public boolean isSearchBoxVisible() {
		return _searchBox.isVisible();
	}
	
	public void disableSearch(){
		_isSearchEnabled = false;
		_searchBox.hide();
		_listHeight     = getHeight() - _yOffset;
		repaint();
	}
	
	public void enableSearch(){
		_isSearchEnabled = true;
	}
	
	/**
	 * Removes the filter and restores the full height. A listener must be set, because it is
	 * called without a null check.
	 */
	public void showAll() {
		_searchBox.hide();
		removeCommand(COMMAND_DELETE);
		removeCommand(COMMAND_CLOSE);
		_items.showAll();
		_lineOffset = 0;
		_selectedIdx = 0;
		_listHeight = getHeight() - _yOffset;
		initScrollingBar();
		_listener.onListChange();
		_listener.onSearchBoxClosed();
		repaint();
	}

	public void showSearchBox() {
		if(!_searchBox.isVisible()){
			_searchBox.show();
			addCommand(COMMAND_CLOSE);
			removeCommand(COMMAND_DELETE);
			// room taken by the search box and its margin
			_listHeight -= 33;
			initScrollingBar();
		}
	}
	
	public int size(){
		return _items.visibleSize();
	}

	//Digit, star and pound keys are passed through as their own key codes.
	public int getGameAction(int keyCode) {
		switch(keyCode)
        { 
                case KEY_NUM0: 
                case KEY_NUM1: 
                case KEY_NUM2: 
                case KEY_NUM3: 
                case KEY_NUM4: 
                case KEY_NUM5: 
                case KEY_NUM6: 
                case KEY_NUM7: 
                case KEY_NUM8: 
                case KEY_NUM9: 
                case KEY_POUND:
                case KEY_STAR:return keyCode;
        } 


		
		return super.getGameAction(keyCode);
	}
	
	public VisualItem getSelectedItem(){
		// The selected line is relative to the page, so the list index adds the offset of the
		// first visible line.
		return _items.visibleElementAt(_selectedIdx + _lineOffset);
	}
	
	public VisualListSettings getSettings() {
		return _settings;
	}
	
	public void commandAction(Command cmnd, Displayable dsplbl) {
		if(cmnd == COMMAND_DELETE){
			_searchBox.deleteLastChar();
			// Once the search text is empty, Delete is swapped back to Close.
			if(_searchBox.getString().length() == 0){
				removeCommand(COMMAND_DELETE);
				addCommand(COMMAND_CLOSE);
			}
			updateList();
			repaint();
		}else if(cmnd == COMMAND_CLOSE){
			_searchBox.hide();
			removeCommand(COMMAND_CLOSE);
			_listHeight = getHeight() - _yOffset;
			initScrollingBar();
			if(_listener != null){
				_listener.onListChange();
				_listener.onSearchBoxClosed();
			}
			repaint();
		}else if(_listener != null){
			_listener.commandAction(cmnd, dsplbl);
		}
	}
	
	protected void paint(Graphics g) {
		//draw background
		if(_settings.COLOR_BACKGROUND != null){
			g.setColor(_settings.COLOR_BACKGROUND.getRGB());
			g.fillRect(0,0,getWidth(), getHeight());
		}
		if(_settings.IMAGE_BACKGROUND != null){
			g.drawImage(_settings.IMAGE_BACKGROUND, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
		}
		
		//draw the list
		if(size() != 0){
			g.setColor(_settings.COLOR_FONT.getRGB());
			g.setFont(_settings.FONT);
				
			//prints the items
			int line = 0;
			int lineIdx;
			String txt;
			// Lines are drawn until their top edge passes the bottom of the list area.
			while(line < _items.visibleSize() && getLineY(line, g.getFont()) <= _yOffset + _listHeight){
				lineIdx = line + _lineOffset;
				if(lineIdx >= size() || lineIdx < 0){
					break;
				}
				txt = _items.visibleElementAt(lineIdx).getTitle();
				g.drawString( txt, getTextX(txt, g.getFont(), _alignment), getLineY(line, g.getFont()), Graphics.TOP | Graphics.LEFT);

				line++;
			}
				
			//prints the selected item border
			if(_settings.COLOR_SELECTED_BACKGROUND != null){
				g.setColor(_settings.COLOR_SELECTED_BACKGROUND.getRGB());
				g.fillRoundRect(SCROLLINGBAR_WIDTH + _settings.TEXT_PADDING/2, 
						 		getLineY(_selectedIdx, g.getFont()) - _settings.LINE_PADDING/2,
						 		_lineWidth + _settings.TEXT_PADDING,
						 		g.getFont().getHeight() + _settings.LINE_PADDING,
						 		12, 12);
			}
			g.setColor(_settings.COLOR_SELECTED_BOX.getRGB());
			g.drawRoundRect(SCROLLINGBAR_WIDTH + _settings.TEXT_PADDING/2, 
						 	getLineY(_selectedIdx, g.getFont()) - _settings.LINE_PADDING/2,
						 	_lineWidth + _settings.TEXT_PADDING,
						 	g.getFont().getHeight() + _settings.LINE_PADDING,
						 	12, 12);
				
			//prints the selected item
			g.setColor( _settings.COLOR_SELECTED_FONT.getRGB());
			g.setFont(_settings.FONT);
			txt = _items.visibleElementAt(_selectedIdx + _lineOffset).getTitle();
			g.drawString(txt, getTextX(txt, g.getFont(), _alignment), getLineY(_selectedIdx, g.getFont()),Graphics.TOP | Graphics.LEFT);
			
			//prints the selected item's index
			g.setFont(FONT_DEFAULT);
			// The number is shown 1-based.
			g.drawString(String.valueOf(_selectedIdx + _lineOffset + 1),
					     1,0, Graphics.TOP | Graphics.LEFT);
			
			//prints the scrollingbar
			_scrollingBar.paint(g);
			
		}else{// prints "no matches"
			g.setColor(_settings.COLOR_FONT.getRGB());
			g.setFont(_settings.FONT);
			g.drawString(EMPTY_STRING, getTextX(EMPTY_STRING, g.getFont(), ALIGNMENT_MIDDLE),
						 getLineY(1, g.getFont()),Graphics.TOP | Graphics.LEFT);
		}
		
		//paint the search box
		_searchBox.paint( g );
	} 

	protected void keyPressed(int keyCode) {
		int gameAction = getGameAction(keyCode);
		switch(gameAction){
		case UP :
			scrollUp();
			break;
		case DOWN :
			scrollDown();
			break;
		case RIGHT:
			// RIGHT types into the search box only when it is already open. Other keys open it.
			if(_isSearchEnabled){
				if(_searchBox.isVisible())
					updateSearchBox(keyCode);
			}
			break;
		// Star and pound are ignored, because getGameAction returns them as their own codes.
		case KEY_POUND:
		case KEY_STAR:
			break;
		default :
			if(_isSearchEnabled){
				updateSearchBox(keyCode);
			}
			break;
		}
		repaint();
	}
	
	protected void keyRepeated(int keyCode){
		// Any key but an arrow is pressed once per repeat.
		if(getGameAction(keyCode) != UP && getGameAction(keyCode) != DOWN){
			keyPressed(keyCode);
			return;
		}
		float LINE_HEIGHT = _settings.FONT.getHeight() + _settings.LINE_PADDING;
		// A held arrow moves one page at a time by repeating the single press.
		int LINES_PER_PAGE = (int)Math.min( _listHeight / LINE_HEIGHT, 
							 size());
		for(int i=0; i<LINES_PER_PAGE; i++){
			keyPressed(keyCode);
		}
	}
	
	
	private void innerAppeand(VisualItem item){
		if(_order != null){
			//adds the item in its correct place
			int lowerBound = 0;
			int upperBound = _items.size();
			// This is a binary search for the first item not less than the new one, so equal items
			// go before existing ones. It runs over all items, including filtered ones. For
			// example, inserting 3 into [1,3,5] puts it at index 1.
			while(lowerBound != upperBound){
				VisualItem mid = _items.elementAt((lowerBound + upperBound)/2);
	
				if(_order.compare(mid, item) < 0){//item ends up in the second half of the vector
					lowerBound = (lowerBound + upperBound)/2 + 1;
				}else{// item ends up in the first half of the vector
					upperBound = (lowerBound + upperBound)/2;
				}
			}
			_items.insertElementAt(item, lowerBound);
		}else{
			//adds the item at the end
			_items.addElement(item);
		}

	}
	
	private int getTextX(String text, Font f, int alignment){
		switch(alignment){
		case ALIGNMENT_RIGHT:
			return getWidth() - f.stringWidth(text) - _settings.TEXT_PADDING;
		case ALIGNMENT_LEFT:
			return SCROLLINGBAR_WIDTH + _settings.TEXT_PADDING;
		case ALIGNMENT_MIDDLE:
			return SCROLLINGBAR_WIDTH + (_lineWidth - f.stringWidth(text))/2;
		default:
			throw new IllegalArgumentException("VisualList.getTextX Error:Invalid alignment: " + alignment);
		}
	}
	
	private int getLineY(int line, Font f){
		// Example: with an offset of 5, a font height of 20 and padding of 4, line 2 is at 5 +
		// 2*24 + 2 = 55.
		return _yOffset + line * (f.getHeight() + _settings.LINE_PADDING) + _settings.LINE_PADDING/2;
	}
	
	private void updateSearchBox(int keyCode){
		_searchBox.pressKey(keyCode);
		showSearchBox();
		// With text present, Close is replaced by Delete.
		if(_searchBox.getString().length() > 0){
			removeCommand(COMMAND_CLOSE);
			addCommand(COMMAND_DELETE);
		}
		updateList();
	}
	
	private void updateList(){
		//shows only the matches in the list
		if(_searchBox.hasTextChanged()){
			_selectedIdx = 0;
			_lineOffset = 0;
			//update the list
			_items.filter(SearchLibrarian.search(_items, _searchBox.getString(), _searchComparer));
			_scrollingBar.setNumLines(size());
			_scrollingBar.setScroll(0);
			if(_listener != null)
				_listener.onListChange();
		}
	}
	
	
}

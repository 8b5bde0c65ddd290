/*
 * Builds a vertical stack of rowCount pairs, each a header row followed by a content row that
 * holds an indent, a content panel and glue. Panels are registered by id into a row's content
 * panel and start hidden. showEntry and hideEntry look them up in the shared entries table and
 * toggle them. Subclasses supply updateContents.
 */
package unnamed;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import solvazo.MainWindow;

public abstract class CollapsibleRowPanel extends JPanel {
	private JPanel[] rowPanels;
	private JPanel[] contentPanels;
	/**
	 * Maps each entry id to its panel; repeating an id in addEntry replaces the table value while
	 * the earlier panel stays in its content panel.
	 */
	public Hashtable entries;
	public MainWindow context;

	public ImageIcon icon = null;

	/**
	 * Sums only the header rows' preferred heights; content rows and entries are not counted.
	 */
	public int getPreferredHeight(){
		float result = 0;
		for( int i = 0; i < rowPanels.length; i++) 
			result += rowPanels[i].getPreferredSize().height;
		
		return (int) result;
	}	
	
	public abstract void updateContents();


	/**
	 * Scans every key for one equal to id and returns its panel; an unknown or null id gives null.
	 */
	public BasePanel getEntry( String id ) {
		// parse through the Hashtable for the match
		for (Enumeration enumeration = entries.keys(); enumeration.hasMoreElements();) {
			final String key = (String)enumeration.nextElement();
			final BasePanel comp = (BasePanel)entries.get(key);
			if( key.equals(id)) return comp;
		}
		
		return null;
	}
	
	/**
	 * Needs rowCount of at least 0 and a context whose icons field is set. Children alternate
	 * header row, content row, in row order.
	 */
	public CollapsibleRowPanel(MainWindow context, int rowCount) {
		entries = new Hashtable();
		rowPanels = new JPanel[rowCount];
		contentPanels = new JPanel[rowCount];
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.context=context;
		this.icon = context.icons.panelIcon;
		for( int i = 0; i < rowPanels.length; i++) {
			rowPanels[i] = new JPanel();
			rowPanels[i].setOpaque(true);
			rowPanels[i].setBackground(new Color(65,65,65));	
			rowPanels[i].setLayout(new BoxLayout(rowPanels[i], BoxLayout.X_AXIS));
			
			JPanel RowContentPanel = new JPanel();
			RowContentPanel.setLayout(new BoxLayout(RowContentPanel, BoxLayout.X_AXIS));
			RowContentPanel.setOpaque(true);
			RowContentPanel.setBackground(new Color(65,65,65));
			// The 100-pixel strut indents each content row relative to its header.
			RowContentPanel.add(Box.createHorizontalStrut(100));
			
			contentPanels[i] = new JPanel();
			contentPanels[i].setLayout(new BoxLayout(contentPanels[i], BoxLayout.X_AXIS));
			contentPanels[i].setOpaque(true);
			contentPanels[i].setBackground(new Color(55,55,55));

			RowContentPanel.add(contentPanels[i]);
		
			rowPanels[i].setBorder(BorderFactory.createEmptyBorder(5,7,2,10));
			RowContentPanel.add(Box.createHorizontalGlue());
			
			add(rowPanels[i]);
			add(RowContentPanel);
		}	
	}
	/**
	 * level must be 0 to rowCount-1, or an ArrayIndexOutOfBoundsException is thrown after the
	 * panel is already put in entries.
	 */
	public void addEntry(String id, final BasePanel component, int level) {
		entries.put(id, component);
		component.setVisible(false);
		contentPanels[level].add(component);
		contentPanels[level].add(Box.createHorizontalGlue());
	}
	public JPanel getRowPanel( int level ){
		return rowPanels[level];
	}
	/**
	 * Makes the matching panel visible before calling its onShown; an unknown id does nothing.
	 */
	public void showEntry( String id) {
		// parse through the Hashtable for the match
		for (Enumeration enumeration = entries.keys(); enumeration.hasMoreElements();) {
			final String key = (String)enumeration.nextElement();
			final BasePanel comp = (BasePanel)entries.get(key);
			if( key.equals(id)) {
				java.awt.Dimension thissize2 = getSize();			
				comp.setVisible(true);
				comp.onShown();
			}
		}
	}
	public void hideEntry( String id ){

		// parse through the Hashtable for the match
		for (Enumeration enumeration = entries.keys(); enumeration.hasMoreElements();) {
			final String key = (String)enumeration.nextElement();
			final BasePanel comp = (BasePanel)entries.get(key);
			if( key.equals(id)) {
				comp.setVisible(false);
				comp.onHidden();
			}
		}
	}
	/**
	 * Sums preferred heights of visible entries only; e.g. visible entries of height 30 and 40
	 * give 70.
	 */
	public int getVisibleHeight(){
		int yc = 0;
		for (Enumeration enumeration = entries.keys(); enumeration.hasMoreElements();) {
			final String key = (String)enumeration.nextElement();
			final BasePanel comp = (BasePanel)entries.get(key);
			
			if( comp.isVisible()) {
				yc += comp.getPreferredSize().height;
			}
		}

		return yc;
	}
	
	/**
	 * Unlike hideEntry, this does not call onHidden.
	 */
	public void hideAll(){
		for (Enumeration enumeration = entries.keys(); enumeration.hasMoreElements();) {
			final String key = (String)enumeration.nextElement();
			final BasePanel comp = (BasePanel)entries.get(key);
			comp.setVisible(false);
		}
	}	
}

/*
 * Swing tabbed-pane UI that paints only the selected tab, as a filled shape with a slanted right
 * edge over a dark strip. It draws just the top content border, with a gap under that tab. Each
 * tab is widened by one font height, and the label shift and the tab insets are set to zero. The
 * right, left and bottom borders and the focus indicator paint nothing. installTabComponents swaps
 * each title for a padded label and attaches a TabLabelUpdater.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class DarkTabbedPaneUI extends BasicTabbedPaneUI{
	/**
	 * Fill color for the selected tab, replaced through setTabColor or the one-argument
	 * constructor.
	 */
	private Color tabColor = new Color (65, 65, 65);
	private static final Insets topInsets = new Insets (2, 0, 0, 0);	
	private Font font;
	private FontMetrics fontMetrics;
					
	public void setTabColor (Color tabColor){
		this.tabColor = tabColor;
	}
	
	public DarkTabbedPaneUI (Color tabColor){
		super ();
		setTabColor (tabColor);
	}
	
	public DarkTabbedPaneUI (){
		super ();
	}

	/**
	 * Factory returning a new instance that keeps the default tab color.
	 */
	public static ComponentUI createDarkUI (JComponent c){
		return new DarkTabbedPaneUI ();
	}
	
	@Override
	public int getTabLabelShiftY (int tabPlacement, int tabIndex, boolean isSelected){
		return 0;
	}
	
	@Override
	public int calculateTabWidth (int tabPlacement, int tabIndex, FontMetrics metrics){
		// Adds one font height to each tab's width, leaving room for the slanted right edge drawn
		// in paintTabBorder.
		return super.calculateTabWidth (tabPlacement, tabIndex,
				metrics) + metrics.getHeight ();
	}

	@Override
	public void paintTabBorder (Graphics g, int tabPlacement,
			int tabIndex, int x, int y, int w, int h, boolean isSelected){
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// Only the selected tab gets a fill and border; unselected tabs draw nothing here.
		if (isSelected){
			g.setColor (tabColor);
			//shifted one pixel right for the border
			int xPoly[] = { x + 1, x + w - h / 2, x + w + h / 2 - 1, x + 1, x + 1 };
			// The top edge ends at x + w - h/2 and the bottom edge at x + w + h/2 - 1. For w = 80
			// and h = 20, the top ends at x + 70 and the slant reaches x + 89 at the bottom.
			int yPoly[] = { y, y, y + h, y + h, y };
			g.fillPolygon (xPoly, yPoly, 5);
			g.setColor (new Color (100, 100, 100));//head of tab
			g.drawLine (x + 1, y + 0, x + 1, y + h);//vertical on left
			g.drawLine (x + 1, y + 0, x + w - h / 2 - 1, y + 0);//horizontal on top
			g.setColor (new Color (100, 100, 100));//border on right side of tab
			g.drawLine (x + w - h / 2 - 1, y + 0, x + w + h / 2 - 1, y + h);//right side of tab
		}
	}

	@Override
	public void paintTabArea (Graphics g, int tabPlacement,
			int selectedIndex){
		int width = tabPane.getBounds ().width;
		//background strip behind the tabs
		g.setColor (new Color (50, 50, 50));
		// The strip's height comes from rects[0], so at least one tab must be laid out. It covers
		// the full pane width and reaches 3 pixels below the first tab.
		g.fillRect (0, 0, width, rects [0].height + 3);
		// The tabs
		super.paintTabArea (g, tabPlacement, selectedIndex);
	}

	@Override
	public void paintContentBorderTopEdge (Graphics g, int tabPlacement,
			int selectedIndex, int x, int y, int w, int h){
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		//draw the top border around the input panel, leaving a gap under the selected tab
		Rectangle bounds = selectedIndex < 0 ? null 
				: getTabBounds (selectedIndex, calcRect);
		// Widens the gap by half the tab height minus one, so the border resumes where the tab's
		// slant ends. For a tab height of 20, the width grows by 9.
		bounds.width += bounds.height / 2 - 1;
		//top border
		g.setColor (new Color (60, 60, 60));
		g.drawLine (x, y, bounds.x, y);//border to the left of the selected tab
		g.drawLine (bounds.x + bounds.width + 1, y, x + w, y);//border to the right of the selected tab
		g.setColor (new Color (100, 100, 100));
		//left border
		g.drawLine (x, y + 1, bounds.x, y + 1);
		g.drawLine (bounds.x + 1, y + 1, bounds.x + 1, y);
		//right border
		g.drawLine (bounds.x + bounds.width + 2, y + 1, x + w, y + 1);
		// shadow is the color inherited from BasicTabbedPaneUI. This short diagonal closes the
		// right end of the gap.
		g.setColor (shadow);
		g.drawLine (bounds.x + bounds.width, y, bounds.x + bounds.width + 1, y + 1);
	}

	/**
	 * This and the next three overrides are empty, so the right, left and bottom content borders
	 * and the focus indicator are never painted.
	 */
	@Override
	public void paintContentBorderRightEdge (Graphics g, int tabPlacement,
			int selectedIndex, int x, int y, int w, int h){
	}

	@Override
	public void paintContentBorderLeftEdge (Graphics g, int tabPlacement,
			int selectedIndex, int x, int y, int w, int h){
	}

	@Override
	public void paintContentBorderBottomEdge (Graphics g, int tabPlacement,
			int selectedIndex, int x, int y, int w, int h){
	}

	@Override
	public void paintFocusIndicator (Graphics g, int tabPlacement,
			Rectangle[] rects, int tabIndex, Rectangle iconRect,
			Rectangle textRect, boolean isSelected){
	}
	
	@Override
	public void installDefaults (){
		super.installDefaults ();
		// Runs after super.installDefaults so these values win. Tabs start 10 pixels from the
		// left, and both inset fields end up referring to the same zero Insets object.
		tabAreaInsets.left = 10;
		selectedTabPadInsets = new Insets (0, 0, 0, 0);
		tabInsets = selectedTabPadInsets;
	}
	
	/**
	 * Only the tabs present at call time get a label, with 20 pixels of right padding, so this
	 * should run after all tabs are added.
	 */
	public static void installTabComponents (JTabbedPane tabbedPane){
		for (int i = 0; i < tabbedPane.getTabCount (); i++){
			JLabel label = new JLabel (tabbedPane.getTitleAt (i));
			label.setBorder (BorderFactory.createEmptyBorder (0, 0, 0, 20));//right padding
			tabbedPane.setTabComponentAt (i, label);
		}
		tabbedPane.addChangeListener (new TabLabelUpdater ());
		// With a single tab the toggle is skipped. In both cases the selection ends at index 0.
		if (tabbedPane.getTabCount () > 1){
			//toggle the selection so the change listener runs once
			tabbedPane.setSelectedIndex (1);
			tabbedPane.setSelectedIndex (0);
		}
	}
}

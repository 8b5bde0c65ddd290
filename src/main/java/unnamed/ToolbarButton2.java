/*
 * Styles a 40×40 Swing button as an opaque dark-grey block with an etched border and 2-pixel inner
 * padding. A HoverListener handles mouse events, and HOVER_COLOR is defined next to the base
 * colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * Custom toolbar button.
 */
public class ToolbarButton2 extends JButton {
	
	static final Color BUTTON_COLOR = new Color(65, 65, 65);
	static final Color HOVER_COLOR = new Color(80, 80, 80);

	public ToolbarButton2() {

		// set the size of the button
		setPreferredSize(new Dimension(40, 40));
		
		// With the content area unfilled and the button opaque, the plain background colour is
		// painted instead of the look-and-feel's button fill.
		setContentAreaFilled(false);
				
		// set the border
		setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(2, 2, 2, 2)));
		
		setBackground(BUTTON_COLOR);		
		
		setOpaque(true);
		addMouseListener(new HoverListener(this));
	}
}

/*
 * Toggle button drawn flat, with a 2-pixel empty border and no painted border or content area,
 * plus a mouse listener that receives the button itself.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

public class FlatToggleButton extends JToggleButton {
	
	public FlatToggleButton(){
		this.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		this.setBorderPainted(false);
		this.setContentAreaFilled(false);
		this.setBackground(Color.DARK_GRAY);
		this.addMouseListener(new FlatButtonMouseListener(this));		
	}
}

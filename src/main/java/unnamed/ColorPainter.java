package unnamed;

import java.awt.Color;

import javax.swing.Painter;

/**
 * Draws a solid color.
 */
public class ColorPainter extends BorderedFillPainter implements Painter {

	/**
	 * Creates a new painter that fills arbitrary shapes with a solid color.
	 * 
	 * @param aFillColor the fill color
	 */
	public ColorPainter(java.awt.Color aFillColor) {
		super(aFillColor);
		fillColor = aFillColor;
		borderColor = new java.awt.Color(30,30,30);
	}
}

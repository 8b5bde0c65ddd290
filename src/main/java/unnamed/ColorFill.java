package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Fills the whole area with one color, without a border.
 */
public class ColorFill implements Painter {

	public ColorFill(final Color c) {
		fillColor = c;
	}

	@Override
	public void paint(final Graphics2D g, final Object object, final int width,
			final int height) {
		g.setColor(fillColor);
		g.fillRect(0, 0, width, height);
	}

	public Color fillColor;

}

/*
 * Paints a given area as a solid rectangle in one color, framed by a one-pixel border in a darker
 * shade computed once in the constructor.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

public class BorderedFillPainter implements Painter {

	public BorderedFillPainter(final Color c) {
		fillColor = c;
		borderColor = darken(c);
	}

	/**
	 * Lowers each channel by 20, clamped at 0, and returns an opaque color; for example (30, 10,
	 * 200) becomes (10, 0, 180).
	 */
	public Color darken(final Color c) {
		int adj = 20;
		int r = c.getRed();
		int g = c.getGreen();
		int b = c.getBlue();
		r = r - adj > 0 ? r - adj : 0;
		g = g - adj > 0 ? g - adj : 0;
		b = b - adj > 0 ? b - adj : 0;
		final Color cc = new Color(r, g, b);
		return cc;
	}

	@Override
	public void paint(final Graphics2D g, final Object object, final int width,
			final int height) {
		g.setColor(fillColor);
		g.fillRect(0, 0, width, height);
		g.setColor(borderColor);
		// Width and height minus one keep the outline inside the area.
		g.drawRect(0, 0, width - 1, height - 1);
	}

	public Color fillColor;
	public Color borderColor;

}

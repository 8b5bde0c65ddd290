package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

/**
 * Paints a button face: a rounded area with a vertical gradient from a lighter to a darker shade
 * of the given color, and a dark outline.
 */
public class GradientButtonPainter implements Painter {

	public GradientButtonPainter(final Color c) {
		baseColor = c;
		topColor = shade(c, 20);
		bottomColor = shade(c, -20);
		borderColor = shade(c, -60);
	}

	public Color shade(final Color c, final int adj) {
		int r = Math.max(0, Math.min(255, c.getRed() + adj));
		int g = Math.max(0, Math.min(255, c.getGreen() + adj));
		int b = Math.max(0, Math.min(255, c.getBlue() + adj));
		return new Color(r, g, b, c.getAlpha());
	}

	@Override
	public void paint(final Graphics2D g, final Object object, final int width,
			final int height) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setPaint(new GradientPaint(0, 0, topColor, 0, height, bottomColor));
		g.fillRoundRect(1, 1, width - 3, height - 3, 5, 5);
		g.setColor(borderColor);
		g.drawRoundRect(1, 1, width - 3, height - 3, 5, 5);
	}

	public Color baseColor;
	public Color topColor;
	public Color bottomColor;
	public Color borderColor;

}

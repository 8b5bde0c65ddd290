/*
 * Draws a gray rectangle with a 1.5-pixel stroke, inset one pixel so the stroke stays inside the
 * area.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class BorderPainter implements Painter {

	public void paint(Graphics2D g, Object c, int w, int h) {
		g.setStroke(new BasicStroke(1.5f));
		g.setColor(new Color(120, 120, 120));
		g.drawRect(1, 1, w - 3, h - 3);
	}

}

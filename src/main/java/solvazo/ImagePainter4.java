/*
 * Paints the image of LookAndFeelDefaults.fontKeyed14B unscaled at the origin and ignores the
 * width and height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainter4 implements Painter {

	@Override
	public void paint(Graphics2D g, Object c, int w, int h) {
		g.drawImage(LookAndFeelDefaults.fontKeyed14B.getImage(), 0, 0, null);
	}

}

/*
 * Draws the fontKeyed10B image unscaled at the top-left corner, ignoring the painted object and
 * the given width and height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainter5 implements Painter {
   @Override
   public void paint(Graphics2D g, Object object, int w, int h) {
      g.drawImage(LookAndFeelDefaults.fontKeyed10B.getImage(), 0, 0, null);
   }
}

/*
 * Paints one image at the top-left corner, unscaled, whatever size or object is passed.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class WatermarkImagePainter implements Painter {
   @Override
   public void paint(Graphics2D g, Object object, int w, int h) {
      g.drawImage(LookAndFeelDefaults.fontKeyed10C.getImage(), 0, 0, null);
   }
}

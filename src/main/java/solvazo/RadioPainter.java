/*
 * Paints by drawing one fixed image at the top-left corner, unscaled, whatever size is given.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class RadioPainter implements Painter {
   @Override
   public void paint(Graphics2D g, Object object, int w, int h) {
      g.drawImage(LookAndFeelDefaults.fontKeyed10A.getImage(), 0, 0, null);
   }
}

/*
 * Fills a small accent-coloured right triangle in the bottom-left corner of the painted area.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class TrianglePainter2 implements Painter {
   @Override
   public void paint(Graphics2D g, Object object, int w, int h) {
      g.setColor(SolvaZoMain.accentColor);
      int[] x = new int[]{1, 8, 1};
      // For h = 20, the vertices are (1,19), (8,19) and (1,12).
      int[] y = new int[]{h - 1, h - 1, h - 8};
      g.fillPolygon(x, y, 3);
   }
}

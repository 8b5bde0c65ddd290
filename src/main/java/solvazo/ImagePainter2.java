/*
 * Painter that draws a fixed image from LookAndFeelDefaults at the top-left corner and ignores the
 * given width and height.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainter2 implements Painter
{
   
   @Override
   public void paint(Graphics2D g, Object component, int width, int height)
   {
      g.drawImage(LookAndFeelDefaults.fontKeyed10E.getImage(), 0, 0, null);
   }

}

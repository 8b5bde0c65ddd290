/*
 * Panel whose whole painting is handed to ImportDialog.paintPreview together with the panel
 * itself.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class CanvasPanel2 extends JPanel {

   public final ImportDialog painter;

   public CanvasPanel2(ImportDialog painter) {
      super();
      this.painter = painter;
   }

   @Override
   public void paint(Graphics g) {
      // Overriding paint without calling super means Swing draws no border or child components
      // here, and the cast relies on Swing passing a Graphics2D.
      this.painter.paintPreview((Graphics2D) g, this);
   }
}

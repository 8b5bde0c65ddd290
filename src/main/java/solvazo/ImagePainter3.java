/*
 * Paints a fixed look-and-feel image at the origin.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class ImagePainter3 implements Painter {
    @Override
    public void paint(Graphics2D gc, Object comp, int x1, int y1) {
        // The image is drawn at its own size, so the width and height passed in do not scale it.
        gc.drawImage(LookAndFeelDefaults.fontKeyed14A.getImage(), 0, 0, null);
    }

    ImagePainter3() {
    }
}

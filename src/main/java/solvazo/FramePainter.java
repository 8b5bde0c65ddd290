/*
 * Fills a dark grey rectangle inset by one pixel on each side, then strokes a mid-grey 2-pixel
 * square-cornered outline along the same bounds.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class FramePainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // Fill the background
        g.setColor(Color.DARK_GRAY);
        g.fillRect(1, 1, width - 3, height - 3);

        // Draw the border
        g.setStroke(new BasicStroke(2f)); // Border thickness
        g.setColor(new Color(120, 120, 120));

        g.drawRect(1, 1, width - 3, height - 3);
    }
}

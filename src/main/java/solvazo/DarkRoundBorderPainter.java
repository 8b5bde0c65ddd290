/*
 * Paints a dark grey fill with 5-pixel rounded corners, then draws a mid-grey 1.5-pixel
 * square-cornered outline over the same bounds, inset by one pixel.
 */
package solvazo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class DarkRoundBorderPainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // Fill the background
        g.setColor(Color.DARK_GRAY);
        // Example: a width of 20 gives a fill 17 pixels wide starting at x = 1.
        g.fillRoundRect(1, 1, width - 3, height - 3, 5, 5); // Round corners

        // Draw the border
        g.setColor(new Color(120, 120, 120));
        g.setStroke(new BasicStroke(1.5f)); // Border thickness
        g.drawRect(1, 1, width - 3, height - 3);
    }
}

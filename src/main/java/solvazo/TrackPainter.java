/*
 * Paints a slider track as a dark groove 4 pixels high with a lighter outline, centred vertically.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

class TrackPainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // a thin rounded groove along the middle
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(30, 30, 30));
        // For a height of 20 the groove spans y 8 to 12. The outline uses width - 1 so that its
        // right edge stays inside the area.
        g.fillRoundRect(0, height / 2 - 2, width, 4, 4, 4);
        g.setColor(new Color(90, 90, 90));
        g.drawRoundRect(0, height / 2 - 2, width - 1, 4, 4, 4);
    }
}

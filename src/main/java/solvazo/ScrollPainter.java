package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

class ScrollPainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // a rounded grip, inset from the edges of the scroll bar
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(90, 90, 90));
        g.fillRoundRect(2, 2, width - 4, height - 4, 6, 6);
    }
}

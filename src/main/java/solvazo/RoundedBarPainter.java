package solvazo;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Painter;

class RoundedBarPainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // a filled bar with round ends, in the accent color
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(SolvaZoMain.accentColor);
        g.fillRoundRect(1, 1, width - 2, height - 2, height - 2, height - 2);
    }
}

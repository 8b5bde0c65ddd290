package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class SelectionPainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // Fill the background
        g.setColor(new Color(50, 50, 50));
        g.fillRect(0, 0, width, height);

        // Mark the selection with an accent line at the bottom
        g.setColor(SolvaZoMain.accentColor);
        g.fillRect(0, height - 2, width, 2);
    }
}

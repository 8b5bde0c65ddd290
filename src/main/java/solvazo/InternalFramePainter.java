package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class InternalFramePainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // Fill the background
        g.setColor(new Color(50, 50, 50));
        g.fillRect(0, 0, width, height);

        // Draw the border
        g.setColor(new Color(20, 20, 20));
        g.drawRect(0, 0, width - 1, height - 1);
    }
}

package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundedPanelPainter implements Painter {

    @Override
    public void paint(Graphics2D g, Object object, int width, int height) {
        // Fill the rounded area
        g.setColor(new Color(40, 100, 145));

        int arcWidth = 10;  // The horizontal diameter of the arc at the four corners
        int arcHeight = 10; // The vertical diameter of the arc at the four corners

        g.fillRoundRect(0, 0, width, height, arcWidth, arcHeight);

        g.setColor(new Color(20,20,20));
        g.drawRoundRect(0, 0, width, height, arcWidth, arcHeight);
    }
}

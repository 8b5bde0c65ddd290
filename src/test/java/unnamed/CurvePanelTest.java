package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class CurvePanelTest {

    @Test
    void paintsTheControlPointsAndTheSplineThroughThem() {
        CurvePanel panel = new CurvePanel();
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        panel.paintComponent(g);
        g.dispose();

        // control points (0, 0.2) and (0.2, 0.4) are 4x4 red squares at (0, 96) and (128, 192)
        assertEquals(Color.RED.getRGB(), image.getRGB(0, 99));
        assertEquals(Color.RED.getRGB(), image.getRGB(131, 195));
        // the Catmull-Rom curve at t = 0.1 lies at (0.0128, 0.2128): pixel (8, 102)
        assertEquals(Color.BLUE.getRGB(), image.getRGB(8, 102));
    }
}

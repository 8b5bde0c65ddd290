/*
 * Paints the border of a selected top tab, 30 wide and 20 high at the origin, into an image and
 * checks that point (5, 10) inside it comes out in the tab colour red.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class DarkTabbedPaneUITest {

    @Test
    void selectedTabIsFilledWithTheTabColor() {
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        new DarkTabbedPaneUI(Color.RED).paintTabBorder(g, JTabbedPane.TOP, 0, 0, 0, 30, 20, true);
        g.dispose();
        assertEquals(Color.RED.getRGB(), image.getRGB(5, 10));
    }
}

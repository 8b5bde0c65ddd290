/*
 * Paints JLabels through MultiLineLabelUI onto an off-screen image. It checks that painting does
 * not throw for text with an empty line and a trailing line break, or for an icon with no text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class MultiLineLabelUITest {

    /**
     * The label is sized to match the image so layout has a nonzero area; the image's Graphics
     * lets paint run without a display.
     */
    private static void paint(JLabel label) {
        label.setUI(new MultiLineLabelUI());
        label.setSize(200, 100);
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        assertDoesNotThrow(() -> label.paint(image.getGraphics()));
    }

    @Test
    void aTextWithAnEmptyLineOrAClosingLineBreakIsPainted() {
        paint(new JLabel("first\n\nthird\n"));
    }

    @Test
    void anIconWithoutTextIsPainted() {
        paint(new JLabel(new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB))));
    }
}

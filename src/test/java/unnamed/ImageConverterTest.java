/*
 * Checks that ImageConverter.main fails with IllegalArgumentException, and that
 * ImageFilters.resize halves a 1000 x 500 image, half black and half white, without mixing the two
 * halves.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import org.junit.jupiter.api.Test;

class ImageConverterTest {

    @Test
    void mainStopsOnItsHiddenResourceName() {
        // the image's resource name is a hidden (empty) string, so there is nothing to read
        assertThrows(IllegalArgumentException.class, () -> ImageConverter.main(new String[0]));
    }

    @Test
    void resizesAsTheConverterDoes() {
        BufferedImage in = new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = in.createGraphics();
        g.setColor(Color.WHITE);
        // TYPE_INT_RGB starts all black, so only the right half becomes white.
        g.fillRect(500, 0, 500, 500);
        g.dispose();

        BufferedImage out = ImageFilters.resize(in, FilterHints.DEFAULT, 500, 250, new BufferedImageOp[0]);

        assertEquals(500, out.getWidth());
        assertEquals(250, out.getHeight());
        // The samples lie well inside each half (x 10 and 490 of 500), away from any blending at
        // the seam near x 250; the mask drops the alpha byte.
        assertEquals(0, out.getRGB(10, 125) & 0xffffff);
        assertEquals(0xffffff, out.getRGB(490, 125) & 0xffffff);
    }
}

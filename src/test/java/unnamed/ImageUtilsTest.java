package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Photos turned upright by their EXIF orientation, and read at a reduced size. */
class ImageUtilsTest {

    /** 4 x 2 pixels, each of its own colour x + 10 y. */
    private static BufferedImage numbered() {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 2; y++)
            for (int x = 0; x < 4; x++)
                image.setRGB(x, y, x + 10 * y);
        return image;
    }

    /** Asserts that the pixel (x, y) of the source lands at position(x, y) = (x' << 8 | y') of the result. */
    private static void assertMoved(BufferedImage result, int width, int height, IntBinaryOperator position) {
        assertEquals(width, result.getWidth());
        assertEquals(height, result.getHeight());
        for (int y = 0; y < 2; y++)
            for (int x = 0; x < 4; x++) {
                int p = position.applyAsInt(x, y);
                assertEquals(x + 10 * y, result.getRGB(p >> 8, p & 0xff) & 0xffffff, "pixel " + x + "," + y);
            }
    }

    @Test
    void turnsImagesUprightByTheirOrientation() {
        BufferedImage image = numbered();
        // 6: turned a quarter clockwise, the left column becomes the top row
        assertMoved(ImageUtils.orient(image, 6), 2, 4, (x, y) -> (1 - y) << 8 | x);
        // 8: a quarter anticlockwise
        assertMoved(ImageUtils.orient(image, 8), 2, 4, (x, y) -> y << 8 | (3 - x));
        // 3: half a turn; 2: mirrored left to right
        assertMoved(ImageUtils.orient(image, 3), 4, 2, (x, y) -> (3 - x) << 8 | (1 - y));
        assertMoved(ImageUtils.orient(image, 2), 4, 2, (x, y) -> (3 - x) << 8 | y);
        // 7: mirrored, then a quarter clockwise: the top left pixel ends at the bottom right
        assertMoved(ImageUtils.orient(image, 7), 2, 4, (x, y) -> (1 - y) << 8 | (3 - x));

        // 1 (upright) and values outside 1..8 leave the image as it is
        assertSame(image, ImageUtils.orient(image, 1));
        assertSame(image, ImageUtils.orient(image, 0));
        assertSame(image, ImageUtils.orient(image, 9));
    }

    @Test
    void turnsAnImageOfOddWidthWithoutLosingAColumn() {
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 3; x++)
            image.setRGB(x, 0, x + 1);
        BufferedImage turned = ImageUtils.orient(image, 3);
        for (int x = 0; x < 3; x++)
            assertEquals(x + 1, turned.getRGB(2 - x, 1) & 0xffffff, "pixel " + x);
    }

    @Test
    void readsATiffSubsampledToTheSizeAsked(@TempDir File dir) throws Exception {
        File file = new File(dir, "photo.tif");
        BufferedImage source = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        source.setRGB(2, 2, 0xff0000);
        assertTrue(ImageIO.write(source, "tiff", file));

        ImageUtils utils = new ImageUtils();
        // every second pixel in each direction: 8 x 6 -> 4 x 3, and pixel (2, 2) becomes (1, 1)
        BufferedImage half = utils.readScaled(file, 4, 3, true);
        assertEquals(new Dimension(8, 6), utils.getImageSize());
        assertEquals(4, half.getWidth());
        assertEquals(3, half.getHeight());
        assertEquals(0xff0000, half.getRGB(1, 1) & 0xffffff);

        // rounded down, the step grows by one: every third pixel -> 3 x 2
        BufferedImage smaller = utils.readScaled(file, 4, 3, false);
        assertEquals(3, smaller.getWidth());
        assertEquals(2, smaller.getHeight());

        // no size asked: the whole image
        assertEquals(8, utils.readImage(file).getWidth());
    }

    @Test
    void readsATiffSmallerThanTheSizeAskedWhole(@TempDir File dir) throws Exception {
        File file = new File(dir, "photo.tif");
        assertTrue(ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "tiff", file));

        BufferedImage whole = new ImageUtils().readScaled(file, 16, 12, true);
        assertEquals(8, whole.getWidth());
        assertEquals(6, whole.getHeight());
    }
}

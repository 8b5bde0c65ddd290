package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The icons of the window are read at the UI scale: an image fitted to a width is scaled to that
 * width times the UI scale, for the given share of the scale, keeping its proportions.
 */
class UiScaleTest {

    @TempDir
    File dir;

    private URL icon(int width, int height) throws IOException {
        File file = new File(dir, "icon.png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file.toURI().toURL();
    }

    private static void assertSize(int width, int height, BufferedImage image) {
        assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
    }

    @Test
    void fitsTheImageToTheWidthTimesTheScale() throws IOException {
        URL url = icon(40, 20);
        UiScale ui = new UiScale();

        // at scale 1: fitted to 16 pixels, or read as it is
        assertSize(16, 8, ui.loadImageFit(url, 16));
        assertSize(40, 20, ui.loadImage(url));

        // at scale 1.5: 16 * 1.5, or 16 * (1 + 0.5 * 0.5) for half the scale, or 16 for none of it
        ui.setScale(1.5f);
        assertSize(24, 12, ui.loadImageFit(url, 16));
        assertSize(20, 10, ui.loadScaledImage(url, 16, 0.5f));
        assertSize(16, 8, ui.loadScaledImage(url, 16, 0f));
    }

    @Test
    void anImageThatCannotBeReadGivesNull() throws IOException {
        assertNull(new UiScale().loadImage(new File(dir, "missing.png").toURI().toURL()));
    }
}

/*
 * An image encoder that writes a pixel's first three samples as red, green and blue into a fully
 * opaque ARGB value.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class RgbPixelWriter extends ImageEncoder {
    public RgbPixelWriter(int type, int[] values, int width, int height, int depth) {
        super(type, values, width, height, depth);
    }

    public void write(BufferedImage bufferedImage, int[] pixel, int x, int y) throws ValidationException, IOException {
        int red = pixel[0];
        int green = pixel[1];
        int blue = pixel[2];
        // Each sample is expected to be 0 to 255, because larger values would overlap the next
        // channel's bits.
        bufferedImage.setRGB(x, y, (255 << 24) | (red << 16) | (green << 8) | (blue << 0));
    }
}

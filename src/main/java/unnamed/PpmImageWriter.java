/*
 * Writes a BufferedImage as a Netpbm PPM file: a header with the magic number, width, height and
 * max value, then one RGB triple per pixel in row-major order.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PpmImageWriter extends ImageWriter2 {

    public PpmImageWriter(boolean supportsTransparency) {
        super(supportsTransparency);
    }

    public void write(BufferedImage image, OutputStream outputStream, Map options) throws WrappedException, IOException {
        // Byte 80 is 'P'; the next byte is '6', binary samples, when supportsTransparency is set,
        // and '3', ASCII decimal samples, otherwise, matching the two pixel branches below.
        outputStream.write(80);
        outputStream.write(supportsTransparency ? 54 : 51);
        // Header fields are separated by spaces (32) and ended by a newline (10), which the PPM
        // header format requires before the pixel data.
        outputStream.write(32);
        final int width = image.getWidth();
        final int height = image.getHeight();
        outputStream.write("".concat(String.valueOf(width)).getBytes());
        outputStream.write(32);
        outputStream.write("".concat(String.valueOf(height)).getBytes());
        outputStream.write(32);
        outputStream.write(Timestamped.getMaxValue("").getBytes());
        outputStream.write(10);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int pixel = image.getRGB(x, y);
                // Alpha in bits 24 to 31 is dropped; for example 0xFF336699 gives red 51, green
                // 102 and blue 153.
                final int red = 255 & pixel >> 16;
                final int green = 255 & pixel >> 8;
                final int blue = 255 & pixel >> 0;
                if (supportsTransparency) {
                    // Binary mode writes each channel as one raw byte.
                    outputStream.write((byte) red);
                    outputStream.write((byte) green);
                    outputStream.write((byte) blue);
                } else {
                    // ASCII mode writes each channel as decimal text followed by a space,
                    // including after the last value of a row.
                    outputStream.write("".concat(String.valueOf(red)).getBytes());
                    outputStream.write(32);
                    outputStream.write("".concat(String.valueOf(green)).getBytes());
                    outputStream.write(32);
                    outputStream.write("".concat(String.valueOf(blue)).getBytes());
                    outputStream.write(32);
                }
            }
        }
    }
}

/*
 * Encodes a 3×2 PNG in memory and serves it through an ImageInputStream whose bulk read returns
 * one byte per call. This checks that readImageFromStream still decodes the full image.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

import org.junit.jupiter.api.Test;

class AbstractImageReaderTest {

    @Test
    void readsAnImageFromAStreamThatHandsOutOneByteAtATime() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
        byte[] png = out.toByteArray();
        ImageInputStream input = new ImageInputStreamImpl() {
            public int read() {
                // The mask turns bytes above 127 into 128..255, so only the end of data gives -1.
                return streamPos < png.length ? png[(int) streamPos++] & 0xFF : -1;
            }

            public int read(byte[] b, int off, int len) {
                // A zero-length request returns 0, which by the stream contract does not mean end
                // of data.
                if (len == 0) {
                    return 0;
                }
                int c = read();
                if (c < 0) {
                    return -1;
                }
                b[off] = (byte) c;
                // Reporting one byte read forces the caller to loop over short reads.
                return 1;
            }
        };

        BufferedImage image = AbstractImageReader.readImageFromStream(input, 0, png.length);
        assertEquals(3, image.getWidth());
    }
}

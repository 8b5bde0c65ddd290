/*
 * Undoes an averaging scanline filter: each output byte is the filtered byte plus the floored mean
 * of the reconstructed byte one pixel to the left and the byte above, with missing neighbours
 * counted as zero.
 */
package unnamed;

import java.io.IOException;

public class AverageFilter extends ScanlineFilter {
    private final int bytesPerPixel;

    public AverageFilter(int bpp) {
        this.bytesPerPixel = bpp;
    }

    public void unfilter(byte[] bytes, byte[] newBytes, byte[] priorLine) throws ValidationException, IOException {
        for (int b = 0; b < bytes.length; b++) {
            int left = 0;
            int x = b - this.bytesPerPixel;
            if (x >= 0) {
                left = 0xff & (newBytes[x]);
            }
            int up = 0;
            if (priorLine != null) {
                up = 0xff & (priorLine[b]);
            }
            // Integer division floors, so left 200 and up 101 give 150.
            int average = (left + up) / 2;
            int newValue = (bytes[b] + average) % 256;
            newBytes[b] = (byte) newValue;
        }
    }
}

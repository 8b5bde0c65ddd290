package unnamed;

import java.io.IOException;

/** Filter type 1: each byte is stored as its difference to the byte one pixel to the left. */
public class SubFilter extends ScanlineFilter {
    private final int bytesPerPixel;

    public SubFilter(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    public void unfilter(byte[] src, byte[] dst, byte[] up) throws ValidationException, IOException {
        for (int i = 0; i < src.length; i++) {
            int left = i - bytesPerPixel;
            if (left >= 0) {
                dst[i] = (byte) ((src[i] + dst[left]) % 256);
            } else {
                dst[i] = src[i];
            }
        }
    }
}

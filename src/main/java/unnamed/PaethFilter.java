/*
 * Reverses PNG's Paeth filter for one scanline: each filtered byte in recon is added to a
 * prediction from the already reconstructed left, above and upper-left bytes, and the sum is
 * written into current.
 */
package unnamed;

import java.io.IOException;

public class PaethFilter extends ScanlineFilter {

    private final int bytesPerPixel;

    public PaethFilter(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    @Override
    public void unfilter(byte[] recon, byte[] current, byte[] previous) throws ValidationException, IOException {
        int or;

        for (int c = 0; c < recon.length; c++) {
            int b = 0;
            int a = 0;
            or = c - bytesPerPixel;
            // The first bytesPerPixel bytes have no left neighbour, so left and upper-left stay 0;
            // with previous null, above and upper-left stay 0.
            if (or >= 0) {
                b = current[or];
            }
            if (previous != null) {
                a = previous[c];
            }
            int an = 0;
            if (or >= 0 && previous != null) {
                an = previous[or];
            }
            // Masking turns the signed bytes into 0..255 before predicting.
            int predictor = paethPredictor(0xFF & b, 0xFF & a, 0xFF & an);
            current[c] = (byte) ((recon[c] + predictor) % 256);
        }
    }

    private int paethPredictor(int left, int above, int upperLeft) {
        int p = left + above - upperLeft;
        int pleft = Math.abs(p - left);
        int pabove = Math.abs(p - above);
        int pupperLeft = Math.abs(p - upperLeft);
        // Ties prefer left, then above. For left 10, above 20 and upper-left 15, p is 15 and the
        // distances are 5, 5 and 0, so upper-left wins.
        if (pleft <= pabove && pleft <= pupperLeft) {
            return left;
        } else if (pabove <= pupperLeft) {
            return above;
        } else {
            return upperLeft;
        }
    }
}

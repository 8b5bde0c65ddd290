/*
 * Holds four ConstantLookupA bands read from an image stream. The stream gives four shift bytes,
 * then one short per band, and each band's size is 64 shifted left by its byte.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

public final class WaveletBands implements Serializable {

    private ConstantLookupA[] bands = new ConstantLookupA[4];
    public static final int MAGIC_NUMBER = 5718599;

    @Nonnull
    public ConstantLookupA getBand2() {
        return bands[2];
    }

    @Nonnull
    public ConstantLookupA getBand3() {
        return bands[3];
    }

    @Nonnull
    public ConstantLookupA getBand0() {
        return bands[0];
    }

    public static void read(WaveletBands target, ExtendedImageInputStream stream) throws IOException {
        target.readBands(stream);
    }

    @Nonnull
    public ConstantLookupA getBand1() {
        return bands[1];
    }

    private void readBands(@Nonnull ExtendedImageInputStream stream) throws IOException {
        byte[] shifts = new byte[4];
        stream.readFully(shifts);
        int offset = 0;

        for (int i = 0; i < 4; i++) {
            // With offset 0, i ^ i >> 1 stores stream entries 0, 1, 2 and 3 in slots 0, 1, 3 and
            // 2. A shift byte of 2 gives a size of 256.
            this.bands[i ^ i >> 1 ^ offset] = new ConstantLookupA(stream.readShort(), 64 << shifts[i]);
        }
    }

}

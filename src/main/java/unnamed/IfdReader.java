package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * The linearization curve that a {@link TiffMetadata} maker note stores for the raster: a version of two
 * bytes, four predictor values, the count of the values of the curve and the values, 16 bits each in the
 * byte order of the maker note. Some versions keep a block of other data between the version and the rest.
 */
public class IfdReader {

    private static final int VERSION_WITH_BLOCK = 0x49;
    private static final int SUBVERSION_WITH_BLOCK = 0x58;
    private static final int BLOCK_SIZE = 2110;

    private static final int PREDICTORS_SIZE = 8;

    @Nonnull
    private final int[] values;

    /** The version of the curve: its first byte above, its second below. */
    private final int formatCode;

    public IfdReader(@Nonnull TiffMetadata makerNote) {
        ByteBuffer buffer = ByteBuffer.wrap(makerNote.getOrientationBytes());
        buffer.order(makerNote.isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        int major = buffer.remaining() >= 2 ? buffer.get() & 0xff : 0;
        int minor = buffer.remaining() >= 1 ? buffer.get() & 0xff : 0;
        formatCode = major << 8 | minor;
        if (major == VERSION_WITH_BLOCK || minor == SUBVERSION_WITH_BLOCK) {
            buffer.position(Math.min(buffer.limit(), buffer.position() + BLOCK_SIZE));
        }
        buffer.position(Math.min(buffer.limit(), buffer.position() + PREDICTORS_SIZE));
        int count = buffer.remaining() >= 2 ? buffer.getShort() & 0xffff : 0;
        count = Math.min(count, buffer.remaining() / 2);
        values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = buffer.getShort() & 0xffff;
        }
    }

    /** Whether the curve holds values at all: some versions store none. */
    public boolean hasCurve() {
        return values.length > 1;
    }

    /** The version of the curve, which tells how the raster was compressed. */
    public int getFormatCode() {
        return formatCode;
    }

    /** The count of the levels that a raster of the given bits per sample spans, at most 0x7fff. */
    public int getMaxValue(int bitsPerSample) {
        return 1 << bitsPerSample & 0x7fff;
    }

    /** The values of the curve, which map the levels of the raster. */
    @Nonnull
    public int[] getTable() {
        return values.clone();
    }

    /** The level that the raster saturates at: the highest value of the curve. */
    public double getSaturation() {
        int max = 0;
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}

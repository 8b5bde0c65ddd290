package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * The maker note of the files of {@link J2kImageReader}: a directory of the camera's tags, in the byte order of
 * the file, whose sensor information ({@link HeaderInfo2}) gives the size of the raster and its masked area, and
 * whose colour data give the levels of the white balance (red, green, green, blue; 1024 for 1).
 */
public class InputSource2 extends BaseProfile {

    private static final long serialVersionUID = 1L;

    /** The sensor information: 16 bit values, see {@link HeaderInfo2}. */
    private static final Integer SENSOR_INFO = Integer.valueOf(0x00e0);

    /** The levels of the white balance as shot. */
    private static final Integer WHITE_BALANCE = Integer.valueOf(0x00a9);

    private ByteOrder endian = ByteOrder.BIG_ENDIAN;

    private long offset;

    @Override
    public void read(@Nonnull ExtendedImageInputStream iis, long offset) throws IOException {
        this.endian = iis.getByteOrder();
        this.offset = offset;
        super.read(iis, offset);
    }

    /** The sensor information, with the byte order and the offset of the maker note. */
    @Nonnull
    public HeaderInfo2 getHeaderInfo() {
        return new HeaderInfo2(endian, offset, getIntArray(SENSOR_INFO));
    }

    /** The area of the sensor, which holds the masked area. */
    @Nonnull
    public HeaderInfo2 getRegion() {
        return getHeaderInfo();
    }

    /** The visible area of the sensor: [5] its left, [6] top, [7] right and [8] bottom border, within its full size. */
    @Nonnull
    public CropRect getBounds() {
        final int[] info = getIntArray(SENSOR_INFO);
        return new CropRect(info[5], info[6], info[7], info[8], info[1], info[2]);
    }

    /** The levels of the white balance: red, green, green, blue. */
    @Nonnull
    public short[] getSamples() {
        final int[] levels = getIntArray(WHITE_BALANCE);
        final short[] samples = new short[levels.length];
        for (int i = 0; i < levels.length; i++) {
            samples[i] = (short) levels[i];
        }
        return samples;
    }
}

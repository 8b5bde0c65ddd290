package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * A maker note that holds the colour levels of the shot and the visible area of the sensor. It may start with
 * a 4 byte signature ending in 0, followed by the byte order of its entries ("MM" or "II"); the directory
 * follows. {@link Int16ColorFilter} takes the white balance from it and {@link ImageMargins} the crop.
 */
public class ExifReader2 extends BaseProfile {

    private static final long serialVersionUID = 1L;

    /** The left and top of the visible area. */
    private static final Integer IMAGE_AREA_OFFSET = Integer.valueOf(0x0038);

    /** The width and height of the visible area. */
    private static final Integer IMAGE_AREA_SIZE = Integer.valueOf(0x0039);

    /** The levels of the four channels (red, green, green, blue) of the white balance, 8192 for 1. */
    private static final Integer WHITE_BALANCE_LEVELS = Integer.valueOf(0x0201);

    /** The length of the signature and of the byte order mark before the directory. */
    private static final int SIGNATURE_LENGTH = 4;
    private static final int HEADER_LENGTH = 6;

    @Override
    public void read(@Nonnull ExtendedImageInputStream iis, long offset) throws IOException {
        final ByteOrder order = iis.getByteOrder();
        iis.seek(offset);
        final byte[] header = new byte[HEADER_LENGTH];
        iis.readFully(header);

        if (isSignature(header)) {
            if (header[SIGNATURE_LENGTH] == 'M' && header[SIGNATURE_LENGTH + 1] == 'M') {
                iis.setByteOrder(ByteOrder.BIG_ENDIAN);
            } else if (header[SIGNATURE_LENGTH] == 'I' && header[SIGNATURE_LENGTH + 1] == 'I') {
                iis.setByteOrder(ByteOrder.LITTLE_ENDIAN);
            }
            offset += HEADER_LENGTH;
        }

        try {
            super.read(iis, offset);
        } finally {
            iis.setByteOrder(order);
        }
    }

    /** Whether the maker note starts with a signature: letters ended by 0. */
    private static boolean isSignature(@Nonnull byte[] header) {
        for (int i = 0; i < SIGNATURE_LENGTH - 1; i++) {
            if (!Character.isLetter(header[i])) {
                return false;
            }
        }
        return header[SIGNATURE_LENGTH - 1] == 0;
    }

    /** The levels of the white balance: red, green, green, blue. */
    @Nonnull
    public int[] getBitsPerPixel() {
        return getIntArray(WHITE_BALANCE_LEVELS);
    }

    /** The left and top of the visible area. */
    @Nonnull
    public int[] getOrigin() {
        return getIntArray(IMAGE_AREA_OFFSET);
    }

    /** The width and height of the visible area. */
    @Nonnull
    public int[] getExtent() {
        return getIntArray(IMAGE_AREA_SIZE);
    }
}

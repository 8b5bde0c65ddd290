package unnamed;

import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A maker note that gives the white balance of the shot in two ways: as the levels of red and blue (each the
 * level and the unit it counts in, 256), and in the image processing directory below it
 * ({@link DefaultGlaNode}). It starts with a signature of letters ended by 0; the short form (8 bytes) counts
 * the offsets of its values from the start of the file, the long form (12 bytes, the byte order and a
 * version after the signature) from its own start. {@link TileBounds} reads it.
 */
public class MetadataReader1 extends BaseProfile {

    private static final long serialVersionUID = 1L;

    private static final Integer RED_BALANCE = Integer.valueOf(0x1017);
    private static final Integer BLUE_BALANCE = Integer.valueOf(0x1018);

    /** The offset of the image processing directory. */
    private static final Integer IMAGE_PROCESSING = Integer.valueOf(0x2040);

    private static final int SHORT_HEADER = 8;
    private static final int LONG_HEADER = 12;

    @CheckForNull
    private DefaultGlaNode secondary;

    @Override
    public void read(@Nonnull ExtendedImageInputStream iis, long offset) throws IOException {
        final long base = iis.getOffset();
        iis.seek(offset);
        final byte[] header = new byte[LONG_HEADER];
        iis.readFully(header);
        final int signature = signatureLength(header);

        if (signature == 0) {
            readDirectories(iis, offset);
        } else if (signature <= SHORT_HEADER - 2) {
            readDirectories(iis, offset + SHORT_HEADER);
        } else {
            // The long form: offsets count from the start of the maker note
            iis.seek(offset);
            iis.setLimit(base + offset);
            try {
                readDirectories(iis, LONG_HEADER);
            } finally {
                iis.setLimit(base);
            }
        }
    }

    private void readDirectories(@Nonnull ExtendedImageInputStream iis, long offset) throws IOException {
        super.read(iis, offset);
        if (hasValue(IMAGE_PROCESSING)) {
            final DefaultGlaNode node = new DefaultGlaNode();
            node.read(iis, getInt(IMAGE_PROCESSING) & 0xffffffffL);
            secondary = node;
        }
    }

    /** The length of the signature (letters ended by 0) at the start of the header, 0 if there is none. */
    private static int signatureLength(@Nonnull byte[] header) {
        int n = 0;
        while (n < header.length && Character.isLetter(header[n])) {
            n++;
        }
        return n > 0 && n < header.length && header[n] == 0 ? n + 1 : 0;
    }

    /** Whether the maker note holds the levels of both red and blue. */
    public boolean isPrimaryAvailable() {
        return hasValue(RED_BALANCE) && hasValue(BLUE_BALANCE);
    }

    /** Whether the levels of red and blue are set (not 0). */
    public boolean isPrimaryValid() {
        return getPrimaryStarts()[0] > 0 && getPrimaryEnds()[0] > 0;
    }

    /** The level of red, in 256ths. */
    @Nonnull
    public int[] getPrimaryStarts() {
        return getIntArray(RED_BALANCE);
    }

    /** The level of blue, in 256ths. */
    @Nonnull
    public int[] getPrimaryEnds() {
        return getIntArray(BLUE_BALANCE);
    }

    public boolean hasSecondary() {
        return secondary != null;
    }

    @CheckForNull
    public DefaultGlaNode getSecondary() {
        return secondary;
    }
}

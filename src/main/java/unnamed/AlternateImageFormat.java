package unnamed;

import java.io.IOException;

/**
 * A thumbnail directory written in a TIFF structure of its own: at its offset stands a TIFF header (byte
 * order and magic number), and the offsets of its directory count from that header. A directory without
 * such a header is read as a plain one.
 */
public class AlternateImageFormat extends ExposureData {

    private static final long serialVersionUID = 2837492837498237411L;

    private static final int LITTLE_ENDIAN_MARK = 0x4949;
    private static final int BIG_ENDIAN_MARK = 0x4d4d;

    @Override
    public void read(ExtendedImageInputStream iis, long offset) throws IOException {
        iis.seek(offset);
        int mark = iis.readUnsignedShort();
        if (mark != LITTLE_ENDIAN_MARK && mark != BIG_ENDIAN_MARK) {
            super.read(iis, offset);
            return;
        }
        long base = iis.getOffset();
        iis.seek(offset);
        iis.setLimit(base + offset);
        try {
            long ifdOffset = ExifTiffImageReader.readIfdOffset(iis, null);
            super.read(iis, ifdOffset);
        } finally {
            iis.setLimit(base);
        }
    }
}

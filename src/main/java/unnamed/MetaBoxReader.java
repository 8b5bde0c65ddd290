/*
 * Reads a directory only when the 8 bytes at the given position match a fixed type string. On a
 * match it skips 4 more bytes and hands the following position to the inherited reader; otherwise
 * nothing more is read.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Top level meta box reader
 */
public class MetaBoxReader extends TagDirectory {

    private static final long serialVersionUID3 = 6347805620960118907L;

    @Override
    public void read(@Nonnull ExtendedImageInputStream ei, long position) throws IOException {
        ei.seek(position);
        byte[] type = new byte[8];
        ei.readFully(type);
        String typeStr = new String(type);
        if (typeStr.equals(SpecialFunctions.decryptString(""))) {
            ei.skipBytes(4);
            super.read(ei, ei.getStreamPosition());
        }
    }
}

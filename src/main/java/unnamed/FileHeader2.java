/*
 * Parses a header from a stream in two stages. First 32 bytes are read to check an eight-byte
 * signature and to pick a block kind from byte 30. Then the rest of a buffer of that kind's size
 * is filled, and integer fields are read from fixed offsets. A wrong signature ends in one of
 * three exceptions, and short reads become IOExceptions built by createLengthError. The buffer is
 * kept so readIndexTable can later pull its 109 entries.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and validates a fixed-size file header.
 */
public final class FileHeader2 {
    /** The first bytes of a zip file, which a file of the newer kind starts with. */
    private static final byte[] FOREIGN_SIGNATURE = {0x50, 0x4b, 0x03, 0x04};
    private final int recordCount;
    private final int recordSize;
    private final BlockInfo keyType;
    private final byte[] buffer;
    private final int dataOffset;
    private final int dataLength;
    private final int flags;
    private final int offsetTable;

    public int getRecordSize() {
        return this.recordSize;
    }

    public int getRecordCount() {
        return this.recordCount;
    }

    public int getDataOffset() {
        return this.dataOffset;
    }

    public BlockInfo getKeyType() {
        return this.keyType;
    }

    private static int readIntAt(int offset, byte[] buffer) {
        return ByteReader2.getInt(buffer, offset);
    }

    public FileHeader2(InputStream in) throws IOException {
        byte[] smallbuf = new byte[32];

        int bytesRead = StreamUtils.readFully(in, smallbuf);
        // Any count other than 32 aborts before the signature is examined.
        if (bytesRead != 32) {
            throw createLengthError(bytesRead, 32);
        }

        long magic = ByteReader2.getLong(smallbuf, 0);

        if (magic != -2226271756974174256l) {
            if (smallbuf[0] == FOREIGN_SIGNATURE[0] && smallbuf[1] == FOREIGN_SIGNATURE[1]
                    && smallbuf[2] == FOREIGN_SIGNATURE[2] && smallbuf[3] == FOREIGN_SIGNATURE[3]) {
                throw new FormatMismatchException(PointList.unscramble(""));
            }
            // Bits 52 to 54 are masked off, so a signature that differs from this constant only in
            // those bits raises IllegalArgumentException rather than the general IOException.
            if ((magic & ~0x70000000000000L) == 4503608217567241l) {
                throw new IllegalArgumentException(StringUtils.unscrambleString((Object) ""));
            }

            // In every other mismatch the message carries both the found and the expected
            // signature in hex.
            throw new IOException(PointList.unscramble("")
                    + toLongString(magic) + StringUtils.unscrambleString((Object) "")
                    + toLongString(-2226271756974174256l));
        }

        // Only 0x09 and 0x0c are accepted; any other value is rejected before more data is read.
        switch (smallbuf[30]) {
            case 0x09:
                this.keyType = BlockInfo.SMALL_BLOCK;

                break;
            case 0x0c:
                this.keyType = BlockInfo.LARGE_BLOCK;

                break;
            default:
                throw new IOException(PointList.unscramble("")
                        + smallbuf[30] + StringUtils.unscrambleString((Object) ""));
        }

        this.buffer = new byte[this.keyType.getSize()];
        System.arraycopy(smallbuf, 0, this.buffer, 0, smallbuf.length);
        // Reading starts after the 32 copied bytes, so the count read plus 32 must equal the block
        // size.
        bytesRead = StreamUtils.readFullyInRange(in, this.buffer, smallbuf.length,
                this.buffer.length - smallbuf.length);

        if (bytesRead + smallbuf.length != this.keyType.getSize()) {
            throw createLengthError(bytesRead, this.keyType.getSize());
        }

        this.recordCount = readIntAt(44, this.buffer);
        this.recordSize = readIntAt(48, this.buffer);

        this.offsetTable = readIntAt(60, this.buffer);
        this.dataOffset = readIntAt(64, this.buffer);
        this.dataLength = readIntAt(68, this.buffer);
        this.flags = readIntAt(72, this.buffer);

    }

    public int getFlags() {
        return this.flags;
    }

    private static String toLongString(long num) {
        return new String(HexFormat.longToHex(num));
    }

    private static IOException createLengthError(int buffLen, int reqLen) {
        // A negative count is clamped to 0 so the message never shows one.
        if (buffLen < 0) {
            buffLen = 0;
        }

        String required = PointList.unscramble("") + (buffLen == 1 ? "" : "");

        String mainErrorMsg = StringUtils.unscrambleString((Object) "") + buffLen + required
                + PointList.unscramble("") + reqLen
                + StringUtils.unscrambleString((Object) "");

        return new IOException(mainErrorMsg);
    }

    public int getDataLength() {
        return this.dataLength;
    }

    public int getOffsetTable() {
        return this.offsetTable;
    }

    public int[] readIndexTable() {
        // The offset starts at 76 and grows by 4 for each of 109 entries, so the entries span
        // offsets 76 to 511 of the buffer.
        int[] indirectionTable = new int[109];
        int offset = 76;

        for (int j = 0; j < 109; j++) {
            indirectionTable[j] = ByteReader2.getInt(buffer, offset);
            offset += 4;
        }

        return indirectionTable;
    }

    // decodes a string by XOR-ing its characters with two alternating masks, from the end
    public static String decodeText(Object t) {
        String in = (String) t;
        int secretMask = (2 << 3 ^ (3 ^ 5));

        int strlen = in.length();
        int len = strlen;

        char[] output = new char[len];

        int c64mask = (3 ^ 5) << 4 ^ 3;
        int c32mask = 5 << 4 ^ (3 << 2 ^ 3);

        // Walks backward from the last character, applying c32mask and c64mask alternately. For a
        // length-3 string, indices 2 and 0 use c32mask and index 1 uses c64mask.
        for (int i = strlen - 1; i >= 0;) {
            output[i] = (char) (in.charAt(i--) ^ c32mask);
            if (i < 0)
                break;
            output[i] = (char) (in.charAt(i--) ^ c64mask);
        }

        return new String(output);
    }

    /**
     * Only casts; a non-String argument throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}

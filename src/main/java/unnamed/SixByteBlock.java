/*
 * Fixed-size record holding two unsigned shorts and two unsigned ints, stored as Region2's left,
 * right, top and bottom. It can be read from a BitDecoder, copied, and written either to a
 * DataWriter or into a byte array at an offset.
 */
package unnamed;

public final class SixByteBlock extends Region2 {
    public static final int SIZE= 6;

    public SixByteBlock(final BitDecoder decoder) {
        // Java evaluates the arguments left to right, so the length check and the first short are
        // read before the remaining fields.
        super(SixByteBlock.readLength(decoder), decoder.readUnsignedShort(), decoder.readUnsignedInt(), decoder.readUnsignedInt());
    }

    public SixByteBlock copy() {
        return new SixByteBlock(getLeft(), getRight(), getTop(), getBottom());
    }

    private static int readLength(BitDecoder decoder) {
        // Fails before reading anything if fewer than SIZE bytes remain.
        if (decoder.available() < SixByteBlock.SIZE) {
            throw new RuntimeException(MessageStrings.decodeString(""));
        }
        return decoder.readUnsignedShort();
    }

    public void write(DataWriter writer) {
        writer.writeUnsignedShort(getLeft());
        writer.writeUnsignedShort(getRight());
        writer.writeUnsignedInt(getTop());
        writer.writeUnsignedInt(getBottom());
    }

    public SixByteBlock(int left, int right, int top, int bottom) {
        super(left, right, top, bottom);
    }

    /**
     * Returns SIZE so that the caller can advance its offset, and the writer is limited to SIZE
     * bytes starting at the offset.
     */
    public int writeTo(int offset, byte[] data) {
        write(new ByteSegmentWriter(data, offset, SixByteBlock.SIZE));

        return SixByteBlock.SIZE;

    }

    /**
     * Multiplies a record count by SIZE; for example, 4 gives 24.
     */
    public static int byteLengthOf(final int ifdBytelength) {
        return ifdBytelength * SixByteBlock.SIZE;
    }
}

package unnamed;

public final class FixedDataBlock extends SerializableRecord {
    public static final short TYPE = (short) 0xD;
    private static final int LENGTH = 0x16;

    private byte[] data;

    /**
     * Constructs a record from the reader
     * @param in      the reader to read the record from
     * @param length  the length of the data for the record
     */

    public FixedDataBlock(DataReader in, int length) {
        if (length != LENGTH) {
          throw new RecordFormatException(
              ColorPaletteLookup.unscrambleString("")
              + length
              + StreamHeader.decodeString(""));
        }
        byte[] data = new byte[length];
        in.readFully(data);
        this.data = data;
    }
  

    /**
     * Writes the type, the length and the data
     *
     * @param out  the writer to write to
     */
    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(TYPE);
        out.writeShort(data.length);
        out.write(data);
    }

    public short getType() {
        return TYPE;
    }

    @Override
    public int getLength() {
        return data.length;
    }


    @Override
    public Object clone() {
        FixedDataBlock rec = new FixedDataBlock();
        byte[] copy = new byte[data.length];
        System.arraycopy(data, 0, copy, 0, copy.length);
        rec.data = copy;

        return rec;
    }


    /**
     * Constructs an empty record
     */

    public FixedDataBlock() {
        data = new byte[LENGTH];
    }



    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ColorPaletteLookup.unscrambleString("")).append("\n");
        buffer
            .append(StreamHeader.decodeString(""))
            .append(getLength())
            .append("\n");
        buffer
            .append(ColorPaletteLookup.unscrambleString("")).append(HexFormat.bytesToHex(data)).append("\n");
        buffer.append(StreamHeader.decodeString("")).append("\n");
        return buffer.toString();
    }

}

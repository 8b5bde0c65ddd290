package unnamed;

/**
 * The Class ByteArrayConverter.
 */
public class ByteArrayConverter extends TiffTag {

    /**
     * Gets the value.
     *
     * @param entry the entry
     * @return the value
     */
    public Object read(KeyedEntry entry) {
        if (entry.count == 1) {
            return new Byte(entry.valueOffsetBytes[0]);
        }
        return bytesOf(entry);
    }

    /**
     * Creates the new byte converter.
     *
     * @param tagId the tag id
     * @param name the name
     */
    public ByteArrayConverter(int tagId, String name) {
        super(tagId, 1, name);
    }

    /**
     * To bytes.
     *
     * @param data the data
     * @param offset the offset
     * @return the byte[]
     * @throws WrappedException if the data is neither a byte nor a byte array
     */
    public byte[] encode(Object data, int offset) throws WrappedException {
        if (data instanceof Byte) {
            byte b[] = new byte[1];
            b[0] = ((Byte) data).byteValue();
            return b;
        }
        if (data instanceof byte[]) {
            return (byte[]) data;
        }
        throw new WrappedException(new StringBuffer().append(ArgumentMessages.text(""))
                .append(data).append(
                        ListProperties.xorString((Object) "")).append(
                        Logger2.describe(data)).append(ArgumentMessages.text("")).toString());
    }
}

/*
 * Converts byte-typed tag entries. Reading yields a single Byte when the count is one, and
 * otherwise the array from bytesOf. Encoding accepts a Byte, which it wraps in a one-element
 * array, or a byte[], which it returns as is.
 */
package unnamed;

public class ByteArrayConverter2 extends TiffTag {
    public Object read(KeyedEntry entry) {
        if (entry.count == 1)
            return new Byte(entry.valueOffsetBytes[0]);
        else
            return bytesOf(entry);
    }

    public byte[] encode(Object value, int type) throws WrappedException {
        byte bytes[];
        if (value instanceof Byte)
            bytes = (new byte[]{((Byte) value).byteValue()});
        else if (value instanceof byte[])
            bytes = (byte[]) (byte[]) value;
        else
            throw new WrappedException((new StringBuffer()).append(StringResources.get("")).append(value).append(TimelapseRenderer.decodeText("")).append(Logger2.describe(value)).append(StringResources.get("")).toString());
        return bytes;
    }

    public ByteArrayConverter2() {
        super(-1, 1, "Unknown");
    }
}

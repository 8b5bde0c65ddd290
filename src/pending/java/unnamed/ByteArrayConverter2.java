package unnamed;

public class ByteArrayConverter2 extends TiffTag {
    public Object createValue(KeyedEntry entry) {
        if (entry.count == 1)
            return new Byte(entry.data[0]);
        else
            return createDefault(entry);
    }

    public byte[] toBytes(Object value, int type) throws WrappedException {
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

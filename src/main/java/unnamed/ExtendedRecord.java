/*
 * Represents a three-byte record whose code selects a ReaderSpec from ElementRegistry. Reading
 * takes the code as an unsigned short. Writing emits one tag byte, 33 plus getBase(), followed by
 * the code as a short. A code with no registry entry raises a RuntimeException.
 */
package unnamed;

public final class ExtendedRecord
        extends MethodDescriptor2
{
    public static final byte TAG = 33;
    public static final int SIZE = 3;

    public static ExtendedRecord read(BitDecoder reader100)
    {
        int b0 = reader100.readUShort();
        return forCode(b0);
    }

    public static ExtendedRecord forCode(int b0)
    {
        ReaderSpec formatinfo = ElementRegistry.byIndex(b0);
        if (formatinfo == null) {
            throw new RuntimeException(Handler2.decode((Object) "") + b0 + CountingOutputStream2.decode(""));
        }
        return new ExtendedRecord(b0, formatinfo);
    }

    private ExtendedRecord(int code, ReaderSpec formatinfo)
    {
        super(code, formatinfo.getKind(), formatinfo.getData(), formatinfo.getCount());
    }

    public int size()
    {
        return 3;
    }

    public void writeBody(DataWriter writer100)
    {
        // One byte plus one short make the 3 bytes that size() reports.
        writer100.writeByte(33 + getBase());
        writer100.writeShort(index());
    }
}

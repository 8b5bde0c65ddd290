package unnamed;

public final class Segment3 extends MethodDescriptor2
{
    

    public static Segment3 forName(final String name, final int flags)
    {
        final int index = indexOf(name);
        return create(flags, index);
    }

    private Segment3(final int names, final int argCount, final byte[] descriptorBytes,
                     final int flags)
    {
        super(names, argCount, descriptorBytes, flags);
    }

    @Override
    public int size()
    {
        return LENGTH_SIZE;
    }

    @Override
    public void writeTo(final DataWriter writer)
    {
        writer.writeByte(MARKER + getBase());
        writer.writeByte(flagBits());
        writer.writeShort(index());
    }

    private static Segment3 create(final int flags, final int index)
    {
        final ReaderSpec mts = ElementRegistry.byIndex(index);

        if (mts == null)
        {
            return new Segment3(index, 32, new byte[] { 32 },
                    flags);
        }
        return new Segment3(index, mts.getKind(),
                                     mts.getData(), flags);
    }

    public static Segment3 read(final DataReader reader)
    {
        final int flags = reader.readFlags();
        final int index = reader.readIndex();
        return create(flags, index);
    }

    public static final byte MARKER = 0x22;

    private static final int LENGTH_SIZE = 4;

    public static final OpcodeType DEFAULT =
            Segment3.forName(
                    com.drew.metadata.AuX.j((Object) ""), 1);
}

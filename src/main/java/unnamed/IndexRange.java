/*
 * Record with type code 90 that holds two byte-sized bounds, a short of flags and an array of
 * entries. It is read from a DataInput and written to a DataWriter in the same field order.
 */
package unnamed;

public final class IndexRange extends AbstractRecord {
    private int first;
    private int last;
    private int flags;
    private Object[] entries;

    public static final short TYPE_CODE = 90;

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /**
     * Field order here must match serialize: byte first, byte last, short flags, then the entries.
     */
    public IndexRange(DataInput input) {

        first = input.readByte();
        last = input.readByte();
        flags = input.readShort();

        // The entry count comes from first minus last plus one; for example, first 5 and last 3
        // read 3 entries.
        final int size = (first - last) + 1;
        entries = ObjectArrays.parse(input, size);
    }

    public int getFirst() {
        return first;
    }

    @Override
    public void serialize(DataWriter out) {
        out.writeByte(first);
        out.writeByte(last);
        out.writeShort(flags);

        ObjectArrays.encode(out, entries);
    }

    @Override
    public int getDataSize() {
        // The 4 fixed bytes are the two single-byte bounds plus the two-byte flags.
        return 4 + ObjectArrays.getEncodedSize(entries);
    }

    @Override
    public String toString() {
        final StringBuffer bff = new StringBuffer();

        bff.append(getClass().getName()).append(SpecialFunctions.decryptString(""));

        bff.append(NativeServices.j("")).append(flags);
        bff.append(SpecialFunctions.decryptString("")).append(last);
        bff.append(NativeServices.j("")).append(first);

        bff.append(SpecialFunctions.decryptString(""));

        return bff.toString();
    }

    public IndexRange() {
        // This constructor always throws, so instances can come only from the DataInput
        // constructor.
        throw new RuntimeException(NativeServices.j(""));
    }
}

/*
 * Stores a boolean as a 16-bit short, 1 for true and 0 for false, and writes and reads it as that
 * single short.
 */
package unnamed;

/**
 * A record holding a boolean value, stored as a short (2 bytes).
 */
public final class BooleanRecord3 extends AbstractRecord {

    /**
     * The record id of this record type.
     */
    public static final short RECORD_ID = 0xdd;

    private short value;


    @Override
    public Object clone() {
        BooleanRecord3 rec = new BooleanRecord3();
        rec.value = this.value;

        return rec;
    }

    public BooleanRecord3() {
    }

    @Override
    public String toString() {

        StringBuffer buffer = new StringBuffer();

        buffer.append(MessageDecoderAlt.decode((Object) ""));
        buffer.append(SuffixKeys.decode("")).append(getValue()+"\n");
        buffer.append(MessageDecoderAlt.decode((Object) ""));

        return buffer.toString();
    }


    @Override
    public int getDataSize() {
        // Matches writeData, which writes exactly one short.
        return 2;
    }


    @Override
    public void writeData(DataWriter out) {
        out.writeShort(value);

    }


    /**
     * The short is kept as read; getValue treats only exactly 1 as true, so a stored 2 or -1 reads
     * as false.
     */
    public BooleanRecord3(DataInput in) {
        value = in.readShort();
    }



    /**
     * Only ever stores 0 or 1.
     */
    public void setValue(boolean value) {
        if (value) {
            this.value = 1;
        }
        else {
            this.value = 0;
        }
    }

    @Override
    public short getRecordId() {
        return RECORD_ID;
    }

    public boolean getValue() {
        return value == 1;
    }
}

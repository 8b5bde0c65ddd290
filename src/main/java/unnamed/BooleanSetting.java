/*
 * A record holding one flag as a short, written and read as two bytes. A clone copies the stored
 * short as it is. The flag counts as enabled only when that short equals 1, so any other value
 * read from input reads as disabled.
 */
package unnamed;


/**
 * Yes or no.
 *
 */
public final class BooleanSetting extends AbstractRecord {

    /** The record code for this record type. */
    public static final short CODE = 42;
    private short state;

    @Override
    public short getRecordCode() {
        return CODE;
    }

    @Override
    public int getDataSize() {
        // Matches the single short that serialize writes.
        return 2;
    }

    public boolean isEnabled() {
        return state == 1;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(NativeServices.j(""));
        buffer.append(CIELabColorConverter.j("")).append(isEnabled()).append("\n");
        buffer.append(NativeServices.j(""));
        return buffer.toString();
    }

    @Override
    public Object clone() {
        BooleanSetting rec = new BooleanSetting();
        rec.state = this.state;
        return rec;
    }

    @Override
    public void serialize(DataWriter out) {
        out.writeShort(state);
    }

    public BooleanSetting(RecordReader recIn) {
        // Reads the same single short that serialize writes and keeps it unchanged, with no range
        // check.
        state = recIn.readShort();
    }

    public BooleanSetting() {
    }

    public void setEnabled(boolean flag) {
        if( flag )
          state = 1;
        else
          state = 0;
    }
}

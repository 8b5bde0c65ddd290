package unnamed;

/**
 * The record that begins a custom view: the view's 16-byte id, then its settings, kept as they are.
 */
public final class DataEvent extends AbstractRecord {
    public static final short TYPE_CODE = 426;

    private byte[] data;

    public DataEvent(byte[] data) {
        this.data = data;
    }

    public DataEvent(DataInput in) {
        this.data = in.readRemainder();
    }

    /** @return the view's id: the first 16 bytes */
    public byte[] getData() {
        final byte[] result = new byte[16];
        System.arraycopy(data, 0, result, 0, result.length);
        return result;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public void serialize(DataWriter out) {
        out.write(data);
    }
}

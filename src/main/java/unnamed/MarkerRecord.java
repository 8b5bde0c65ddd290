package unnamed;

/**
 * The sub-record that ends the list of a drawing object: its type and its length, both 0.
 */
public final class MarkerRecord extends SerializableRecord {
    public static final short TYPE = 0x00;

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(TYPE);
        out.writeShort(0);
    }
}

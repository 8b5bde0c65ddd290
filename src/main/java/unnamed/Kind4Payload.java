package unnamed;

/**
 * A feature's data that is kept as it was read.
 */
public final class Kind4Payload implements Writable {

    private final byte[] data;

    public Kind4Payload(DataInput in) {
        this.data = in.readRemainder();
    }

    public int getLength() {
        return data.length;
    }

    public void writeTo(DataWriter out) {
        out.write(data);
    }
}

package unnamed;

import java.util.Arrays;

/**
 * A record kept as the bytes it was read from; the records that continue it may add theirs.
 */
public abstract class BytesRecord extends AbstractRecord {

    private byte[] data;

    protected BytesRecord(byte[] data) {
        this.data = data;
    }

    /** Adds the data of a record that continues this one. */
    protected void append(byte[] content) {
        int length = data.length;
        data = Arrays.copyOf(data, length + content.length);
        System.arraycopy(content, 0, data, length, content.length);
    }

    public byte[] getData() {
        return data.clone();
    }

    @Override
    public int getDataSize() {
        return data.length;
    }

    @Override
    public void write(DataWriter out) {
        out.write(data);
    }
}

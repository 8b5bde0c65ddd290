package unnamed;

/**
 * A block of bytes of a file: where it stands, how long it is, and its bytes.
 */
public abstract class AbstractBlock2 extends FormattedValue {
    public final int offset;
    public final int length;
    public final byte[] data;

    public AbstractBlock2(int offset, int length, byte[] data) {
        super(offset, length);
        this.offset = offset;
        this.length = length;
        this.data = data;
    }
}

/*
 * A ContainerNode whose no-argument form sets fixed attributes, flags and size, and which runs
 * every limit through SizeConverter before storing it.
 */
package unnamed;

public final class DefaultRecord extends ContainerNode
{
    public DefaultRecord(final int iType, final byte[] data, final int size) {
        super(iType, data, size);
    }
    
    public DefaultRecord() {
        super(Decomposition.unscramble(""));
        this.setAttributes((byte)1);
        this.setFlags((byte)5);
        this.setSize(-2);
    }
    
    @Override
    public void setLimit(final int size) {
        super.setLimit(SizeConverter.convert(size));
    }
}

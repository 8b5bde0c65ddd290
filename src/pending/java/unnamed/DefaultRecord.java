package unnamed;

public final class DefaultRecord extends ContainerNode
{
    public DefaultRecord(final int iType, final byte[] data, final int size) {
        super(iType, data, size);
    }
    
    public DefaultRecord() {
        super(Decomposition.unscramble(""));
        this.setVersion((byte)1);
        this.setCategory((byte)5);
        this.setIndex(-2);
    }
    
    @Override
    public void setSize(final int size) {
        super.setSize(SizeConverter.convert(size));
    }
}

/*
 * Represents a record of type 4148 that carries no data. Its length is 0, write emits nothing, and
 * the DataInput constructor reads nothing.
 */
package unnamed;

public final class EmptyElement extends AbstractRecord {
    public static final short TYPE = 4148;//4096 + 52

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(AbstractImageDecoder.unscramble(""));
        sb.append(ImageHeader.unscramble(""));
        return sb.toString();
    }

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public short getType() {
        return TYPE;
    }

    /**
     * With no fields to copy, a fresh instance is a complete clone.
     */
    @Override
    public Object clone() {
        EmptyElement element = new EmptyElement();
        return element;
    }

    public EmptyElement() {
    }

    public EmptyElement(DataInput in) {
    }

    @Override
    public void write(DataWriter out) {
    }
}

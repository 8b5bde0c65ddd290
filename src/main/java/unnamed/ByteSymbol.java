/*
 * Tag whose type code is 0x2C; all reading of its content is left to the superclass constructor.
 */
package unnamed;

public final class ByteSymbol extends AbstractTag {

    public static final byte CODE = 0x2C;

    public ByteSymbol(BitDecoder reader) {
	super(reader);
    }

    @Override
    public byte getTypeCode() {
	return CODE;
    }

}

/*
 * Tag type whose type code is 36, the same value as HEADER_SIZE; each constructor forwards to
 * AbstractTag, and the String form first wraps the preamble in a new Bounds3.
 */
package unnamed;

public final class DataFrame extends AbstractTag {
    public static final byte HEADER_SIZE = 36; // 0x24

    @Override
    public byte getTypeCode() {
        return 36; // 0x24
    }

    public DataFrame(String preamble) {
        super(new Bounds3(preamble));
    }

    public DataFrame(BitDecoder reader) {
        super(reader);
    }

    public DataFrame(int tableOffset, int tableSize, boolean repair, boolean bypassCrc) {
        super(tableOffset, tableSize, repair, bypassCrc);
    }

    public DataFrame(Bounds3 box) {
        super(box);
    }
}

/*
 * Represents a boolean entry using two shared instances, so equal values are the same object. It
 * reads one byte, and it writes a two-byte record: a type byte with flag bits added, then 1 or 0.
 */
package unnamed;

public final class BooleanFlagValue extends AbstractNamedEntry {

    private static final BooleanFlagValue FALSE_INSTANCE = new BooleanFlagValue(false);
    private static final BooleanFlagValue TRUE_INSTANCE = new BooleanFlagValue(true);

    private final boolean value;

    public static final byte TYPE_CODE = 29;

    public static final int LENGTH = 2;

    private BooleanFlagValue(boolean value) {
        this.value = value;
    }

    public static BooleanFlagValue readValue(BitDecoder in) {
        int value = in.readUByte();
        // Only a byte equal to 1 gives true; 0, 2 and 255 all give false.
        return valueOf(value == 1);
    }

    @Override
    public int getDataLength() {
        return LENGTH;
    }

    public static BooleanFlagValue valueOf(boolean bool) {
        return bool ? TRUE_INSTANCE : BooleanFlagValue.FALSE_INSTANCE;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public void writeTo(DataWriter out) {
        // The flag bits are added to the type code, so both travel in one byte; flag bits of 0
        // would give 29.
        out.writeByte(TYPE_CODE + getFlagBits());
        out.writeByte(value ? 1 : 0);
    }

    @Override
    public String toXmpString() {
        return value ? CharMask.decode("") : com.drew.metadata.xmp.Con.j("");
    }

}

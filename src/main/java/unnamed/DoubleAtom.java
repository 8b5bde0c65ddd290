/*
 * A nine-byte entry holding one double: a type byte of 31 plus the flag bits, then the eight-byte
 * value.
 */
package unnamed;

public final class DoubleAtom
extends AbstractNamedEntry {
    private final double value;
    public static final byte TYPE_CODE = 31;
    public static final int SIZE = 9;

    public DoubleAtom(double value) {
        this.value = value;
    }

    public DoubleAtom(BitDecoder input) {
        this(input.readDouble());
    }

    @Override
    public void write(DataWriter dataWriter) {
        // The type code and the flag bits are added, so the flags share the single leading byte.
        dataWriter.writeByte(31 + this.getFlagBits());
        dataWriter.writeDouble(this.value());
    }

    @Override
    public String toText() {
        return NumberText.format(this.value);
    }

    public double value() {
        return this.value;
    }

    /**
     * Throws NumberFormatException for text that Double.parseDouble rejects.
     */
    public DoubleAtom(String text) {
        this(Double.parseDouble(text));
    }

    @Override
    public int size() {
        return 9;
    }
}

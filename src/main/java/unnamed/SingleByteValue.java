/*
 * Base for opcode types encoded as one fixed byte. The count is 1, the kind is 32, value() is
 * written with writeByte, and describe always throws.
 */
package unnamed;

public abstract class SingleByteValue extends OpcodeType {


    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final byte kind() {
        return 32;
    }

    @Override
    public final String describe() {
        throw new RuntimeException(SplineCurve3.unscramble(""));
    }

    public abstract byte value();

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(value());
    }
}

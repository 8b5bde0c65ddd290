package unnamed;

/**
 * A token of an operator that takes its operands from the stack: one byte, its code plus its operand class.
 */
public abstract class OpcodeType extends Node2 {

    /** @return the operator's symbol */
    public abstract String getSymbol();

    /** Writes the operator's byte. */
    public abstract void emit(DataWriter out);

    /** @return the text of the operator applied to the operands' texts */
    public abstract String join(String[] operands);

    /** @return the operator's priority */
    public abstract int getPriority();

    /** @return the number of operands */
    public abstract int getArity();

    /** @return whether the token is a base token, which has no operand class */
    public abstract boolean isTerminal();

    /** @return the operand class that the token is written with */
    protected final byte getBase() {
        return getFlagBits();
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void write(DataWriter out) {
        emit(out);
    }

    @Override
    public String getLabel() {
        return getSymbol();
    }

    @Override
    public boolean isUntagged() {
        return isTerminal();
    }

    @Override
    public byte getTypeCode() {
        return CLASS_VALUE;
    }
}

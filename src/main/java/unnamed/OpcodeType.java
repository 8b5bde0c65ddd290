package unnamed;

/**
 * A token of an operation that takes its operands from the stack: an operator or a function call.
 * <p>As in {@link Node2}, each family below has several names: a token gives one of them and every other name
 * of the family passes the call on, in turn, until it reaches the one the token gives.</p>
 */
public abstract class OpcodeType extends Node2 {

    /** @return the operation's symbol */
    public String getSymbol() {
        return getDetails();
    }

    /** Writes the operation's bytes. */
    public void emit(DataWriter out) {
        writeBody(out);
    }

    public void writeBody(DataWriter out) {
        writeTo(out);
    }

    // the text of the operation applied to the operands' texts

    public String join(String[] operands) {
        return format(operands);
    }

    public String format(String[] operands) {
        return toText(operands);
    }

    public String toText(String[] operands) {
        return join(operands);
    }

    /** @return the operator's priority, 0 where the operation gives none */
    public int getPriority() {
        return 0;
    }

    // the number of operands

    public int getArity() {
        return operandCount();
    }

    public int operandCount() {
        return getPartCount();
    }

    public int getPartCount() {
        return argumentCount();
    }

    public int argumentCount() {
        return getOperandCount();
    }

    public int getOperandCount() {
        return getArgumentCount();
    }

    public int getArgumentCount() {
        return flagBits();
    }

    public int flagBits() {
        return getArity();
    }

    // whether the token is a base token, which has no operand class

    public boolean isTerminal() {
        return isFixed();
    }

    public boolean isFixed() {
        return isBase();
    }

    public boolean isBase() {
        return isLeaf();
    }

    /** @return the operand class that the token is written with */
    protected final byte getBase() {
        return getFlagBits();
    }

    /** @return the encoded size: one byte, the operation's code plus its operand class */
    public int getCount() {
        return 1;
    }

    /** @return the default operand class: a value */
    public byte kind() {
        return CLASS_VALUE;
    }

    @Override
    public int getLength() {
        return getCount();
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
    public byte getTag() {
        return kind();
    }
}

package unnamed;

/**
 * The range operator: the smallest area that holds both of its operands.
 */
public final class BlankNode extends OpcodeType {

    public static final byte OPCODE = 0x11;

    public static final OpcodeType INSTANCE = new BlankNode();

    private static final String SYMBOL = ":";

    private BlankNode() {
    }

    @Override
    public String getSymbol() {
        return SYMBOL;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(OPCODE + getBase());
    }

    @Override
    public String join(String[] operands) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }

    @Override
    public int getArity() {
        return 2;
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    /** @return a reference: a range is an area */
    @Override
    public byte kind() {
        return CLASS_REF;
    }
}

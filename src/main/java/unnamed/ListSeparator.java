package unnamed;

public final class ListSeparator extends OpcodeType
{

    @Override
    public String getSymbol()
    {
        return FormatString.decode("");
    }


    /**
     * Writes the opcode.
     */
    @Override
    public void emit(final DataWriter out)
    {
        out.writeByte(OPCODE + getBase());
    }


    /**
     * Joins both operands with the separator and returns the result as a String.
     */
    @Override
    public String join(final String[] args)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(args[0]);
        buf.append(OperatorText.decode(""));
        buf.append(args[1]);
        return buf.toString();
    }


    /** Returns priority 1. */
    @Override
    public int getPriority() { return 1; }


    /**
     * Returns number of operands
     */
    @Override
    public int getArity()
    {
        return 2;
    }


    @Override
    public final boolean isTerminal()
    {
        return true;
    }



    public static final byte OPCODE = (byte)0x0F;


    /** Singleton instance. */
    public static final OpcodeType INSTANCE = new ListSeparator();


    /** Prevents others from creating new instances. */
    private ListSeparator()
    {
    }
}

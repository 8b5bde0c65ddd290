/*
 * Singleton unary operator with byte code 18 and arity one that formats its operand by putting a
 * plus sign before it.
 */
package unnamed;

public final class UnaryPlusFunction extends SingleByteValue {
    public static final SingleByteValue INSTANCE = new UnaryPlusFunction ();

    private static final String mapKey = "+";

    public static final byte CODE = 18;

    private UnaryPlusFunction () { }

    @Override
    public byte value () {
	    return CODE;
	}

    @Override
    public int getArity () {
	    return 1;
	}

    @Override
    public String format (String[] operands) {
	    StringBuffer buffer = new StringBuffer ();

	    buffer.append (mapKey);
	    // Only operands[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
	    buffer.append (operands[0]);

	    return buffer.toString ();
	}
}

/*
 * Record holding two int values that are read and written as two shorts, with a fixed length of 4.
 * The no-argument constructor always throws, so instances come only from a DataInput. The
 * constructor makes the first value non-negative, except in the overflow case below. toString
 * joins the class name and both values with separator strings.
 */
package unnamed;

/**
 * Record holding two values, written as shorts.
 */
public final class PairRecord3 extends AbstractRecord {
    public static final short TYPE_ID = 0x59;

    /**
     * Returned by getLength whatever the field values are.
     */
    private static final short SIZE = 4;
    private int firstValue;
    private int secondValue;

    /** @exception RuntimeException (always) */
    public PairRecord3() {
        throw new RuntimeException(com.drew.lang.cOn.j(""));
    }

    /**
     * Reads a record; a negative first value is stored negated.
     *
     * @param in the record input.
     */
	public PairRecord3(DataInput in) {
        firstValue = in.readShort();

        if (firstValue < 0) {
        	// A read of -5 stores 5. A read of -32768 negates to 32768, which the short cast turns
        	// back into -32768, so that value stays negative.
        	firstValue = (short) -firstValue;
        }

        secondValue = in.readShort();
    }

    public int getFirstValue() {
        return firstValue;
    }

    @Override
    public void writeTo(DataWriter out) {
		// The short casts keep the low 16 bits, which is lossless here because both fields were
		// read as shorts.
		out.writeShort((short) firstValue);
		out.writeShort((short) secondValue);
	}

    @Override
    public int getLength() {
        return SIZE;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(getClass().getName()).append(ServiceRegistry.j_4(""));
        buffer.append(com.drew.lang.cOn.j("")).append(firstValue);
        buffer.append(ServiceRegistry.j_4("")).append(secondValue);
        buffer.append(com.drew.lang.cOn.j(""));
        return buffer.toString();
    }

    @Override
    public short getTypeId() {
        return TYPE_ID;
    }
}

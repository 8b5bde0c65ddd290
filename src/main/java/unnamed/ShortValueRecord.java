/*
 * Fixed-length record of five 16-bit values identified by MAGIC. One constructor reads the values
 * in field order from a DataInput, writeTo writes them back in the same order, and getRecordLength
 * reports the 10 bytes this takes. Getters and setters give plain access. clone copies all five
 * values into a new instance, and toString lists each value in hex and in decimal.
 */
package unnamed;

public final class ShortValueRecord extends AbstractRecord {
    /**
     * Value returned by getMagicNumber to identify this record type.
     */
    public static final short MAGIC = 0x1060;
    private short firstValue;
    private short secondValue;
    private short thirdValue;
    private short fourthValue;
    private short fifthValue;

    /** default constructor */
    public ShortValueRecord() { }

    /** reads the five values from the given input */
    @SuppressWarnings("WeakerAccess")
    public ShortValueRecord(DataInput in)  { // CHECKSTYLE IGNORE THIS LINE
        // The read order here must mirror writeTo, or values would swap places on a round trip.
        firstValue = in.readShort();
        secondValue = in.readShort();
        thirdValue = in.readShort();
        fourthValue = in.readShort();
        fifthValue = in.readShort();
    }

    public short getFirstValue() {
        return firstValue;
    }

    @SuppressWarnings("WeakerAccess")
    public void setFirstValue(short firstValue) {
        this.firstValue = firstValue;
    }

    public short getSecondValue() {
        return secondValue;
    }

    @SuppressWarnings("WeakerAccess")
    public void setSecondValue(short secondValue) {
        this.secondValue = secondValue;
    }

    public short getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(short thirdValue) {
        this.thirdValue = thirdValue;
    }

    public short getFourthValue() {
        return fourthValue;
    }

    @SuppressWarnings("WeakerAccess")
    public void setFourthValue(short firstNameIndex) {
        // Stores the argument as fourthValue whatever the parameter is called.
        this.fourthValue = firstNameIndex;
    }

    public short getFifthValue() {
        return fifthValue;
    }

    public void setFifthValue(short lastNameIndex) {
        // Stores the argument as fifthValue whatever the parameter is called.
        this.fifthValue = lastNameIndex;
    }

    @Override
    public int getRecordLength() {
        // Five shorts of 2 bytes each make 10 bytes. The count must change together with the
        // constructor and writeTo if a field is added.
        return 10;
    }

    @Override
    public short getMagicNumber() {
        return MAGIC;
    }

    @Override
    public void writeTo(DataWriter out) {
        // Writes in the same order the constructor reads, so a record written here and read back
        // keeps every value in its field.
        out.writeShort(firstValue);
        out.writeShort(secondValue);
        out.writeShort(thirdValue);
        out.writeShort(fourthValue);
        out.writeShort(fifthValue);
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        // Each value is shown twice, once through HexFormat.format and once in decimal, set among
        // decoded text pieces.
        buffer.append(Decomposition.decode("")).append(FTest.decode("")) //$NON-NLS-1$ //$NON-NLS-2$
            .append(Decomposition.decode("")) //$NON-NLS-1$
            .append(HexFormat.format(getFirstValue())).append(FTest.decode("")).append(getFirstValue()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            .append(Decomposition.decode(""));   //$NON-NLS-1$
        // After each value group the text of a system property, named by a decoded string, is
        // appended.
        buffer.append(System.getProperty(FTest.decode("")));   //$NON-NLS-1$

        buffer.append(Decomposition.decode("")) //$NON-NLS-1$ //$NON-NLS-2$
            .append(FTest.decode("")).append(HexFormat.format(getSecondValue())) //$NON-NLS-1$ //$NON-NLS-2$
            .append(Decomposition.decode("")).append(getSecondValue()) //$NON-NLS-1$
            .append(FTest.decode("")); //$NON-NLS-1$
        buffer.append(System.getProperty(Decomposition.decode("")));   //$NON-NLS-1$

        buffer.append(FTest.decode("")).append(Decomposition.decode("")) //$NON-NLS-1$ //$NON-NLS-2$
                .append(HexFormat.format(getThirdValue()))
                .append(FTest.decode("")).append(getThirdValue()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                .append(Decomposition.decode("")); //$NON-NLS-1$
        buffer.append(System.getProperty(FTest.decode("")));   //$NON-NLS-1$

        buffer.append(Decomposition.decode("")).append(FTest.decode("")) //$NON-NLS-1$ //$NON-NLS-2$
            .append(HexFormat.format(getFourthValue()))
            .append(Decomposition.decode("")).append(getFourthValue()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            .append(FTest.decode("")); //$NON-NLS-1$ //$NON-NLS-2$
        buffer.append(System.getProperty(Decomposition.decode("")));   //$NON-NLS-1$

        buffer.append(FTest.decode("")).append(Decomposition.decode("")) //$NON-NLS-1$ //$NON-NLS-2$
            .append(HexFormat.format(getFifthValue()))
            .append(FTest.decode("")).append(getFifthValue()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            .append(Decomposition.decode(""));   //$NON-NLS-1$
        buffer.append(System.getProperty(FTest.decode("")));   //$NON-NLS-1$

        // Closes the text with one more decoded piece after the fifth group.
        buffer.append(Decomposition.decode("")); //$NON-NLS-1$

        return buffer.toString();
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    public Object clone() {
        // Built by copying fields into a record made with the no-argument constructor rather than
        // through super.clone. Since shorts are copied by value, later changes to either record do
        // not affect the other.
        ShortValueRecord clone = new ShortValueRecord();

        clone.firstValue = this.firstValue;
        clone.secondValue = this.secondValue;
        clone.thirdValue = this.thirdValue;
        clone.fourthValue = this.fourthValue;
        clone.fifthValue = this.fifthValue;

        return clone;
    }
}

package unnamed;

public final class BooleanConstant implements Printable, Describable {
    private boolean value;

    /** BooleanConstant true. */
    public static final BooleanConstant TRUE = new BooleanConstant(true);

    /** BooleanConstant false. */
    public static final BooleanConstant FALSE = new BooleanConstant(false);

    /**
     * Get the BooleanConstant value, either TRUE or FALSE
     *
     * @param value
     *            desired BooleanConstant value
     * @return either BooleanConstant TRUE or BooleanConstant FALSE, depending on value
     *         of value
     *
     */
    public static final BooleanConstant of(boolean value) {
        return value ? TRUE : FALSE;
    }

    /** String representing the value of the BooleanConstant. */
    public String getName2() {
        return value ? solvazo.StringDecoder.decode("") : TextDecoder.decode("");
    }

    /** @inheritDoc */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(64);
        buf.append(this.getClass().getName()).append(solvazo.StringDecoder.decode(""));
        buf.append(getName2());
        buf.append(TextDecoder.decode(""));
        return buf.toString();
    }

    /**
     * Get the boolean value of the BooleanConstant.
     *
     * @return boolean value of the BooleanConstant
     */
    public boolean getValue() {
        return value;
    }

    public double getNumber() {
        return toDouble();
    }

    /** Numeric value: 1.0 for true, 0.0 for false. */
    public double toDouble() {
        return value ? 1.0 : 0.0;
    }

    /**
     * Private constructor.
     *
     * @param value
     *            value of the BooleanConstant
     */
    private BooleanConstant(boolean value) {
        this.value = value;
    }
}

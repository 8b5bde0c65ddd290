package unnamed;

/**
 * A mutable <code>float</code> wrapper.
 *
 */
public abstract class FloatHolder extends AbstractMutable {
    /** The mutable value. */
    public float value;

    /**
     * Primary Constructor
     *
     * @param value  the mutable value
     */
    public FloatHolder(float value) {
        this.value = value;
    }

    /**
     * Negates the value.
     *
     * @return this object
     */
    public FloatHolder negate() {
        this.value *= -1.0f; return this;
    }

    /**
     * Gets the value.
     *
     * @return the value for this FloatHolder object
     */
    public float getValue() {
        return value;
    }

    /**
     * Sets the value.
     *
     * @param value  the new value
     */
    public FloatHolder setValue(float value) {
        this.value = value; return this;
    }

    /**
     * Multiplies the value by a float multiplicator.
     * Equivalent of <code>value *= multiplicator</code>.
     *
     * @param multiplicator  the multiplicator
     */
    public FloatHolder multiply(float multiplicator) {
        this.value *= multiplicator; return this;
    }
}

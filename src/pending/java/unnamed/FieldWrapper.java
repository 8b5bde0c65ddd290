package unnamed;

/**
 * Builds {@link DerivativeValue}s from a wrapped one.
 */
public class FieldWrapper implements FieldContext {

    /**
     * The wrapped value.
     */
    public final DerivativeValue value;

    /**
     * Same as {@link #minusZero()}.
     */
    public Object minusZeroValue() {
        return minusZero();
    }

    /**
     * Constructor.
     * @param val the wrapped value
     */
    public FieldWrapper(final DerivativeValue val) {
        value = val;
    }

    /**
     * Returns a value with the wrapped value and derivative and a last
     * component of 1.
     */
    public DerivativeValue plusOne() {
        return new DerivativeValue(DerivativeValue.unwrap(value).getValue(), DerivativeValue.unwrap(value).getDerivative(), 1.0);
    }

    /**
     * Returns a value with the wrapped value and derivative and a last
     * component of 0.
     */
    public DerivativeValue minusZero() {
        return new DerivativeValue(DerivativeValue.unwrap(value).getValue(), DerivativeValue.unwrap(value).getDerivative(), 0.0);
    }

    public Class<? extends Element3<DerivativeValue>> getType() {
        return DerivativeValue.class;
    }

}

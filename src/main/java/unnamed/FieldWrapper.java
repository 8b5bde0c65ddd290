package unnamed;

/**
 * Builds {@link DerivativeValue}s from a wrapped one.
 */
public class FieldWrapper implements FieldContext<DerivativeValue> {

    /**
     * The wrapped value.
     */
    public final DerivativeValue value;

    /**
     * Constructor.
     * @param val the wrapped value
     */
    public FieldWrapper(final DerivativeValue val) {
        value = val;
    }

    /**
     * Returns the constant 1 with the free parameters and order of the
     * wrapped value.
     */
    public DerivativeValue getOne() {
        return new DerivativeValue(value.getFreeParameters(), value.getOrder(), 1.0);
    }

    /**
     * Returns the constant 0 with the free parameters and order of the
     * wrapped value.
     */
    public DerivativeValue getZero() {
        return new DerivativeValue(value.getFreeParameters(), value.getOrder(), 0.0);
    }

    public Class<? extends Element3<DerivativeValue>> getFieldType() {
        return DerivativeValue.class;
    }

}

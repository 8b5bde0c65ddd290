package unnamed;

/**
 * An {@link EmbeddedRungeKutta} that builds its stepper and its arrays
 * from its field.
 * 
 */
public class ArrayFactory<T extends FieldElement2<T>> extends EmbeddedRungeKutta<T> {

    /**
     * Build the method.
     * @param field the field
     * @param zero additive zero
     */
    public ArrayFactory(final FieldContext<T> field, final T zero) {
        super(field, StringDecoder.unscramble(""), zero);
    }

    /** {@inheritDoc} */
    @Override
    public RungeKuttaStepper<T> createStepper(boolean fsal, T[][] a, GenericBasis<T> b, GenericBasis<T> bs,
            FieldStepHandler<T> si) {
        return new RungeKuttaStepper<T>(getField(), fsal, a, b, bs, b, bs, si);
    }

    public T[] newArray() {
        return (T[]) ArrayChecks.newArray(getField(), 0);
    }

    public T[][] newMatrix() {
        return (T[][]) ArrayChecks.newMatrix(getField(), 0, 0);
    }

    public T[] newSingletonArray() {
        T[] array = ArrayChecks.newArray(getField(), 1);
        T zero = getField().getZero();
        array[0] = zero;
        return (T[]) array;
    }
}

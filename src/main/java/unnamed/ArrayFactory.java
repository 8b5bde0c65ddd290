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
        return new RungeKuttaStepper<T>(getContext(), fsal, a, b, bs, b, bs, si);
    }

    public T[] createNodes() {
        return (T[]) ArrayChecks.newArray(getContext(), 0);
    }

    public T[][] createCoefficients() {
        return (T[][]) ArrayChecks.newArray(getContext(), 0, 0);
    }

    public T[] createWeights() {
        T[] array = ArrayChecks.newArray(getContext(), 1);
        T one = getContext().getOne();
        array[0] = one;
        return (T[]) array;
    }
}

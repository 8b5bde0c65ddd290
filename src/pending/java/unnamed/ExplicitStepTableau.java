package unnamed;

/** Fixed-step tableau whose weights involve the square root of two.
 * @param <T> the type of the field elements
 */

public class ExplicitStepTableau<T extends FieldElement2<T>>
    extends EmbeddedRungeKutta<T> {

    public T[] initialState() {
        final T[] steps = ArrayUtils.buildArray(getField(), 3);
        steps[0] = getCoefficient(1,2);
        steps[1] = steps[0];
        steps[2] = getField().getOne();
        return steps;
    }

    /** {@inheritDoc} */
    @Override
    public StepComputer<T> createStepper(final boolean forward, final T[][] a, final GenericBasis<T> b, final GenericBasis<T> c,
                                                    final FieldStepHandler<T> handler) {
        return new StepComputer<T>(getField(), forward, a, b, c,
                                            b, c, handler);
    }


    public T[] getBWeights() {
        final T m = getField().getZero().plus(2.0);
        final T f = m.sqrt();
        final T[] b = ArrayUtils.buildArray(getField(), 4);
        b[0] = getCoefficient(1, 6);
        b[1] = f.minus(2.0).divide(-6.0);
        b[2] = f.plus(2.0).divide(6.0);
        b[3] = b[0];
        return b;
    }

    public T[][] getAMatrix() {
        final T m = getField().getZero().plus(2.0);
        final T f = m.sqrt();
        final T[][] a = ArrayUtils.buildMatrix(getField(), 3, -1);
        for (int i = 0; i < a.length; ++i) {
            a[i] = ArrayUtils.buildArray(getField(), i + 1);
        }
        a[0][0] = getCoefficient(1, 2);
        a[1][0] = f.minus(1.0).scale(0.5);
        a[1][1] = f.minus(2.0).scale(-0.5);
        a[2][0] = getField().getZero();
        a[2][1] = f.scale(-0.5);
        a[2][2] = f.plus(2.0).scale(0.5);
        return a;
    }

    /** Simple constructor.
     * @param m field of the elements
     * @param step passed to the base class
     */
    public ExplicitStepTableau(final ValueHolder<T> m, T step) {
        super(m, Spline2.xorDecode(""), step);
    }

}

/*
 * Supplies the nodes, weights and lower-triangular coefficients of a fixed explicit tableau,
 * computing the irrational entries from the square root of two in the field's own arithmetic, and
 * builds a StepComputer for stepping.
 */
package unnamed;

/** Fixed-step tableau whose weights involve the square root of two.
 * @param <T> the type of the field elements
 */

public class ExplicitStepTableau<T extends FieldElement2<T>>
    extends EmbeddedRungeKutta<T> {

    public T[] createNodes() {
        final T[] steps = ArrayChecks.newArray(getContext(), 3);
        // Node 1 repeats node 0, and the last node is the field's one.
        steps[0] = getCoefficient(1,2);
        steps[1] = steps[0];
        steps[2] = getContext().getOne();
        return steps;
    }

    /** {@inheritDoc} */
    @Override
    public StepComputer<T> createStepper(final boolean forward, final T[][] a, final GenericBasis<T> b, final GenericBasis<T> c,
                                                    final FieldStepHandler<T> handler) {
        return new StepComputer<T>(getContext(), forward, a, b, c,
                                            b, c, handler);
    }


    public T[] createWeights() {
        final T m = getContext().getZero().plus(2.0);
        final T f = m.sqrt();
        final T[] b = ArrayChecks.newArray(getContext(), 4);
        b[0] = getCoefficient(1, 6);
        // b[1] is (2 − √2)/6 and b[2] is (2 + √2)/6, so together they add exactly 2/3.
        b[1] = f.minus(2.0).divide(-6.0);
        b[2] = f.plus(2.0).divide(6.0);
        b[3] = b[0];
        return b;
    }

    public T[][] createCoefficients() {
        final T m = getContext().getZero().plus(2.0);
        final T f = m.sqrt();
        // Each row is allocated on its own with i + 1 entries, giving rows of one, two and three
        // elements.
        final T[][] a = ArrayChecks.newArray(getContext(), 3, -1);
        for (int i = 0; i < a.length; ++i) {
            a[i] = ArrayChecks.newArray(getContext(), i + 1);
        }
        a[0][0] = getCoefficient(1, 2);
        // Row 1 sums to (√2 − 1)/2 + (2 − √2)/2 = 1/2 and row 2 to 0 − √2/2 + (2 + √2)/2 = 1, the
        // last node's value.
        a[1][0] = f.minus(1.0).scale(0.5);
        a[1][1] = f.minus(2.0).scale(-0.5);
        a[2][0] = getContext().getZero();
        a[2][1] = f.scale(-0.5);
        a[2][2] = f.plus(2.0).scale(0.5);
        return a;
    }

    /** Simple constructor.
     * @param m field of the elements
     * @param step passed to the base class
     */
    public ExplicitStepTableau(final FieldContext<T> m, T step) {
        super(m, Spline2.xorDecode(""), step);
    }

}

package unnamed;

/**
 * The values of a function with parameters at the observed points of a fitter, as a function of
 * the parameters; its Jacobian is a {@link MatrixEvaluator}.
 */
@Deprecated
public class TermModel implements ListNode {

    public final Basis<?> basis;

    private final Evaluator evaluator;

    public TermModel(final Basis<?> basis, final Evaluator evaluator) {
        this.basis = basis;
        this.evaluator = evaluator;
    }

    static Evaluator evaluatorOf(final TermModel model) {
        return model.evaluator;
    }

    public double[] apply(final double[] point) {
        final double[] values = new double[Basis.terms(basis).size()];
        int i = 0;
        for (Term observed : Basis.terms(basis)) {
            values[i++] = evaluator.evaluate(observed.getX(), point);
        }
        return values;
    }

    public DataIterator createIterator() {
        return new MatrixEvaluator(this);
    }
}

package unnamed;

/**
 * An evaluation weighted by the square root of a weight matrix: the residuals and the Jacobian of
 * the unweighted evaluation, each multiplied by that root.
 */
public class WrappedEvaluator implements EventEvaluator {

    /** The unweighted evaluation. */
    private final EventEvaluator unweighted;

    /** The square root of the weight matrix. */
    private final EventHandlerRef weightSqrt;

    public WrappedEvaluator(final EventEvaluator unweighted, final EventHandlerRef weightSqrt) {
        this.unweighted = unweighted;
        this.weightSqrt = weightSqrt;
    }

    public EventHandlerRef getHandler() {
        return weightSqrt.multiply(unweighted.getHandler());
    }

    public DataSource getSource() {
        return weightSqrt.operate(unweighted.getSource());
    }

    public DataSource getBaseSource() {
        return unweighted.getBaseSource();
    }

    /** The covariances: the inverse of J<sup>T</sup>J, J the weighted Jacobian. */
    public EventHandlerRef getHandlerAt(final double threshold) {
        final EventHandlerRef j = getHandler();
        final EventHandlerRef jTj = j.transpose().multiply(j);
        return new Decomposition(jTj, threshold).getSolver().getInverse();
    }

    public DataSource getSourceAt(final double threshold) {
        final EventHandlerRef cov = getHandlerAt(threshold);
        final int n = cov.getColumnDimension();
        final double[] sig = new double[n];
        for (int i = 0; i < n; i++) {
            sig[i] = Math.sqrt(cov.getEntry(i, i));
        }
        return new ArrayDataSource(sig, false);
    }

    public double getStart() {
        final DataSource r = getSource();
        return Math.sqrt(r.dotProduct(r));
    }

    public double getEnd() {
        final double cost = getStart();
        return Math.sqrt(cost * cost / getSource().getDimension());
    }
}

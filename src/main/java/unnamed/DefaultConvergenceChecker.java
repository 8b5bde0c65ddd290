package unnamed;

/**
 * Takes two successive points as converged when their values differ by no more than the
 * relative or the absolute threshold.
 */
public class DefaultConvergenceChecker extends ToleranceComparator2<PointValue> {

    public DefaultConvergenceChecker() {
    }

    public DefaultConvergenceChecker(double absoluteEpsilon, double relativeEpsilon) {
        super(absoluteEpsilon, relativeEpsilon);
    }

    @Override
    public boolean accepts(int iteration, PointValue previous, PointValue current) {
        final double p = previous.getValue();
        final double c = current.getValue();
        final double difference = MathUtils.abs(p - c);
        final double size = MathUtils.max(MathUtils.abs(p), MathUtils.abs(c));
        return difference <= size * getRelativeEpsilon() || difference <= getAbsoluteEpsilon();
    }
}

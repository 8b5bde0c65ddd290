package unnamed;

public abstract class PairShapeBase extends AbstractIntegrator<UnaryDoubleFunction>
        implements RootFinder {

    /**
     * @param relativeAccuracy Relative accuracy.
     * @param absoluteAccuracy Absolute accuracy.
     */
    public PairShapeBase(double relativeAccuracy, double absoluteAccuracy) {
        super(relativeAccuracy, absoluteAccuracy);
    }

    /**
     * @param absoluteAccuracy Absolute accuracy.
     * @see #PairShapeBase(double, double)
     */
    public PairShapeBase(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }

    /**
     * @param lowerBound Lower bound.
     * @param upperBound Upper bound.
     * @param initGuess Initial guess.
     */
    public PairShapeBase(double lowerBound, double upperBound, double initGuess) {
        super(lowerBound, upperBound, initGuess);
    }
}

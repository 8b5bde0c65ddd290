package unnamed;

/**
 * The lower and upper bounds of each coordinate, given to an optimizer.
 */
public class BoundsData implements OptimizationData {

    private final double[] lower;

    private final double[] upper;

    public BoundsData(double[] lower, double[] upper) {
        this.lower = lower.clone();
        this.upper = upper.clone();
    }

    public double[] getLowerBounds() {
        return lower.clone();
    }

    public double[] getUpperBounds() {
        return upper.clone();
    }
}

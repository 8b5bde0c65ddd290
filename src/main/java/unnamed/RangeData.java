package unnamed;

/**
 * The bounds of the variables, handed to an optimizer.
 */
public class RangeData implements OptimizerSetting {
    private final double[] lower;
    private final double[] upper;

    public RangeData(double[] lower, double[] upper) {
        this.lower = lower.clone();
        this.upper = upper.clone();
    }

    public double[] getLower() {
        return lower.clone();
    }

    public double[] getUpper() {
        return upper.clone();
    }
}

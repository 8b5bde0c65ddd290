package unnamed;

/**
 * The bounds of the variables, handed to an optimizer, as {@link BoundsData}.
 */
public class RangeData extends BoundsData implements OptimizerSetting {

    public RangeData(double[] lower, double[] upper) {
        super(lower, upper);
    }

    public double[] getLower() {
        return getLowerBounds();
    }

    public double[] getUpper() {
        return getUpperBounds();
    }
}

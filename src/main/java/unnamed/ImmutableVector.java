package unnamed;

/**
 * The start point given to an optimizer.
 */
public class ImmutableVector implements OptimizationData {

    private final double[] values;

    public ImmutableVector(double[] values) {
        this.values = values.clone();
    }

    public double[] getValues() {
        return values.clone();
    }
}

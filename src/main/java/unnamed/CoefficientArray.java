package unnamed;

/**
 * The coefficients given to an optimizer.
 */
public class CoefficientArray implements OptimizationData {

    private final double[] values;

    public CoefficientArray(double[] values) {
        this.values = values.clone();
    }

    public double[] getValues() {
        return values.clone();
    }
}

/*
 * Wraps GaussianFunction so that a ParametricDistribution thrown by density or valueAndDerivatives
 * becomes positive infinity instead of propagating.
 */
package unnamed;

public class SafeFunction extends GaussianFunction {
    public final ParametricFunction baseFunction;
    public SafeFunction(final ParametricFunction baseFunction) {
        this.baseFunction = baseFunction;
    }
    @Override
    public double density(final double x, final double... params) {
        double result = Double.POSITIVE_INFINITY;
        try {
            result = super.density(x, params);
        } catch (final ParametricDistribution e) {
            // keep the infinite default
        }
        return result;
    }

    @Override
    public double[] valueAndDerivatives(final double x, final double... params) {
        // If the superclass fails, the result is three infinities. On success, the superclass's
        // array is returned as it is.
        double[] result = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};
        try {
            result = super.valueAndDerivatives(x, params);
        } catch (final ParametricDistribution e) {
            // keep the infinite default
        }
        return result;
    }
}

/*
 * Gaussian function whose density and valueAndDerivatives catch ParametricDistribution thrown by
 * the parent and return positive infinity in its place; the fitter passed in is kept in a public
 * field.
 */
package unnamed;

public class GuardedFunction extends GaussianFunction {

    public final GaussianFitter source;

    public GuardedFunction(GaussianFitter source) {
        super();
        this.source = source;
    }

    @Override
    public double density(double x, double... params) {
        double y = Double.POSITIVE_INFINITY;
        try {
            y = super.density(x, params);
        } catch(ParametricDistribution e) {
           // pass
        }
        return y;
    }

    @Override
    public double[] valueAndDerivatives(double x, double... params) {
        // Fallback of three infinities, returned whole when the parent call throws, so no partial
        // result is ever mixed in.
        double[] y = new double[] {Double.POSITIVE_INFINITY,Double.POSITIVE_INFINITY,Double.POSITIVE_INFINITY};
        try {
            y = super.valueAndDerivatives(x, params);
        } catch(ParametricDistribution e) {
           // pass
        }
        return y;
    }

}

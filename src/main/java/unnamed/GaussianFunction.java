/*
 * Both entry points validate the parameter array first. Callers must therefore pass exactly norm,
 * mean and a positive sigma, in that order.
 */
package unnamed;

/**
 * The Gaussian norm * exp(-(x - mean)^2 / (2 sigma^2)) of the parameters (norm, mean, sigma).
 */
public class GaussianFunction implements ParametricFunction {

    public GaussianFunction() {
    }

    public double density(double x, double... params) throws NullArgumentException2 {
        validate(params);
        final double diff = x - params[1];
        // Precomputes 1/(2 sigma^2). With sigma 2 this gives 0.125, so diff 2 yields exp(-0.5).
        final double i2s2 = 1.0 / (2.0 * params[2] * params[2]);
        return params[0] * MathUtils.exp(-diff * diff * i2s2);
    }

    /** The gradient of the value against norm, mean and sigma. */
    public double[] valueAndDerivatives(double x, double... params) throws NullArgumentException2 {
        validate(params);
        final double norm = params[0];
        final double diff = x - params[1];
        final double sigma = params[2];
        final double i2s2 = 1.0 / (2.0 * sigma * sigma);
        final double n = MathUtils.exp(-diff * diff * i2s2);
        // n is the partial against norm. m is the partial against mean, norm * n * diff / sigma^2,
        // and s becomes norm * n * diff^2 / sigma^3.
        final double m = norm * n * 2.0 * i2s2 * diff;
        final double s = m * diff / sigma;
        return new double[] {n, m, s};
    }

    private static void validate(double[] params) throws NullArgumentException2 {
        if (params == null) {
            throw new NullArgumentException2();
        }
        if (params.length != 3) {
            throw new NullArgumentException(LocalizedFormats.INSUFFICIENT_DIMENSION, params.length, 3);
        }
        // Sigma must be strictly positive; a zero sigma would divide by zero when computing i2s2.
        if (params[2] <= 0.0) {
            throw new ParametricDistribution(params[2]);
        }
    }
}

package unnamed;

/**
 * A vector-valued function of one variable that also gives its derivatives.
 */
public interface InterpolatingSource {
    double[] sample(double x);

    DerivativeValue[] interpolate(DerivativeValue x);
}

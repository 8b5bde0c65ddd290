package unnamed;

/**
 * A matrix-valued function of one variable that also gives its derivatives.
 */
public interface DerivativeSampler {
    double[][] read(double x);

    DerivativeValue[][] sampleGrid(DerivativeValue x);
}

package unnamed;

/**
 * A vector-valued function of several variables that also gives its derivatives.
 */
public interface Evaluable {
    double[] evaluate(double[] point);

    DerivativeValue[] evaluateMatrices(DerivativeValue[] point);
}

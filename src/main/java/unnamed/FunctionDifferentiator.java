package unnamed;

/**
 * Turns a matrix-valued function of one variable into one that also gives its derivatives.
 */
public interface FunctionDifferentiator {
    DerivativeSampler createFirstDerivative(CurveSampler f);
}

/*
 * Computes by passing x straight to IntMath.compute and returning its result.
 */
package unnamed;

public final class WrappedScalarFunction extends UnaryFunction2 {
    @Override
    public final double compute(double x) {
        return IntMath.compute(x);
    }
}

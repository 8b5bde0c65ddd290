/*
 * Maps each value to its negation, so 0.0 gives -0.0 and NaN stays NaN.
 */
package unnamed;

public final class NegateFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return -value;
    }
}

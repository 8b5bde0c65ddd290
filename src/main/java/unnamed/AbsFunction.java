/*
 * The absolute value of one argument: NaN stays NaN, -0.0 becomes 0.0.
 */
package unnamed;

public final class AbsFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.abs(value);
    }
}

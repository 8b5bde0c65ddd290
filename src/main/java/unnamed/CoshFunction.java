/*
 * The hyperbolic cosine of its argument, computed by Math.cosh.
 */
package unnamed;

public final class CoshFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.cosh(value);
    }
}

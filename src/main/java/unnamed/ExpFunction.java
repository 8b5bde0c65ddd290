/*
 * Unary function computing e raised to the power of its argument.
 */
package unnamed;

public final class ExpFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.pow(Math.E, value);
    }
}

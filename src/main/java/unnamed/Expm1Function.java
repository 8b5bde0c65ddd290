/*
 * Maps each value to e raised to it minus one, through Math.expm1.
 */
package unnamed;

public final class Expm1Function extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.expm1(value);
    }
}

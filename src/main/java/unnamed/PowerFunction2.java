/*
 * Raises the base to the power truncated toward zero, so 2.7 becomes 2 and -1.5 becomes -1.
 */
package unnamed;

public final class PowerFunction2
extends ArithmeticOp {
    @Override
    public double compute(double base, double power) {
        int exponent = (int)power;
        return IntMath.pow(base, exponent);
    }
}

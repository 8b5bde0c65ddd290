/*
 * Unary function whose value at each argument is whatever IntMath.apply returns for that argument.
 */
package unnamed;

public final class AdapterFunction extends UnaryFunction2 {
    @Override
    public double compute(double arg) {
        return IntMath.apply(arg);
    }
}

/*
 * The real cube root of its argument, computed by Math.cbrt, so negative inputs give negative
 * roots.
 */
package unnamed;

public final class CubeRootFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.cbrt(value);
    }
}

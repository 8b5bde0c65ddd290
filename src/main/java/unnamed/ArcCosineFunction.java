/*
 * Arc cosine in radians, from 0 to pi; arguments outside [-1, 1] give NaN.
 */
package unnamed;

public final class ArcCosineFunction extends UnaryFunction2 {
    @Override
    public double compute(double arg) {
        return Math.acos(arg);
    }
}

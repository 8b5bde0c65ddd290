/*
 * Computes the arc tangent of its input through Math.atan, so every finite result lies between
 * -π/2 and π/2.
 */
package unnamed;

public final class ArctanFunction extends UnaryFunction2 {
    @Override
    public double compute(double x) {
        return Math.atan(x);
    }
}

/*
 * The cosine of its argument in radians, computed by Math.cos.
 */
package unnamed;

public final class CosineFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.cos(value);
    }
}

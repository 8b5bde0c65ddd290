package unnamed;

/** This class implements the trigonometric function tangent
 *
 */
public final class TanFunction extends UnaryFunction2 {

    /**
     * Compute the trigonometric function tangent of the specified value.
     *
     * @param x value where to compute the function
     *
     * @return The trigonometric function tangent
     */
    @Override
    public double compute(double x) {
        return Math.tan(x);
    }

}

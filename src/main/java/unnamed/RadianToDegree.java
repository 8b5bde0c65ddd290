/*
 * Converts an angle from radians to degrees; pi gives 180.
 */
package unnamed;

public final class RadianToDegree extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.toDegrees(value);
    }
}

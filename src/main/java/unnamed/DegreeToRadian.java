/*
 * Function that converts an angle in degrees to radians; 180 gives π.
 */
package unnamed;

public final class DegreeToRadian extends UnaryFunction2 {
    @Override
    public double compute(double degrees) {
        return Math.toRadians(degrees);
    }
}

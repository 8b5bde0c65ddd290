/*
 * An immutable triple of double coordinates, plus a helper that casts an object to String.
 */
package unnamed;

public class Vector34 {
    public final double x;
    public final double y;
    public final double z;

    public Vector34(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}

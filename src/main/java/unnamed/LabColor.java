/*
 * Holds three immutable components, l, a and b; the static decode only casts its argument to a
 * string.
 */
package unnamed;

public class LabColor {
    public final double l;
    public final double a;
    public final double b;

    public LabColor(double l, double a, double b) {
        this.l = l;
        this.a = a;
        this.b = b;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}

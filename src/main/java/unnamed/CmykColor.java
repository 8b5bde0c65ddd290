/*
 * Holds four CMYK components as public final doubles: cyan in x1, magenta in y1, yellow in x2,
 * black in y2.
 */
package unnamed;

public class CmykColor {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    public CmykColor(double cyan, double magenta, double yellow, double black) {
        this.x1 = cyan;
        this.y1 = magenta;
        this.x2 = yellow;
        this.y2 = black;
    }

    /**
     * Casts the argument; null passes, a non-String throws ClassCastException.
     */
    public static String decodeString(Object s) {
        return (String) s;
    }
}

/*
 * j returns its argument cast to String; null passes through.
 */
package unnamed;

public class PixelizeOp {
    public static String j(Object s) {
        return (String) s;
    }
}

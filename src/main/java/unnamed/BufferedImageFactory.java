/*
 * Returns its argument cast to String; any non-string throws ClassCastException.
 */
package unnamed;

public class BufferedImageFactory {
    public static String j(Object s) {
        return (String) s;
    }
}

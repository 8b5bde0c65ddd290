/*
 * Returns its argument cast to String; a non-String object throws ClassCastException.
 */
package unnamed;

public class NativeServices {
    public static String j(Object s) {
        return (String) s;
    }
}

/*
 * Casts the object to String; a non-string throws ClassCastException.
 */
package unnamed;

public class GrayFilter {
    public static String j(Object s) {
        return (String) s;
    }
}

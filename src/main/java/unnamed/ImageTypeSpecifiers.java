/*
 * Casts the given object to String; other types throw ClassCastException.
 */
package unnamed;

public class ImageTypeSpecifiers {
    public static String j(Object s) {
        return (String) s;
    }
}

/*
 * Returns the argument unchanged, cast to String; nothing is converted.
 */
package unnamed;

public class ImageTypes {
    public static String decode(Object s) {
        return (String) s;
    }
}

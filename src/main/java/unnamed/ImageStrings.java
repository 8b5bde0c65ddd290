/*
 * Returns its argument cast to String; null stays null.
 */
package unnamed;

public class ImageStrings {
    public static String getString(Object s) {
        return (String) s;
    }
}

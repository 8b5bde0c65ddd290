/*
 * Casts its argument to String; null passes through, other types throw ClassCastException.
 */
package unnamed;

public class CropLogStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}

/*
 * Returns the object cast to String, without any conversion.
 */
package unnamed;

public class ImagingStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}

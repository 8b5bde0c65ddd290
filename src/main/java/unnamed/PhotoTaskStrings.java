/*
 * decode returns its argument cast to String; null passes through.
 */
package unnamed;

public class PhotoTaskStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}

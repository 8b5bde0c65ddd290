/*
 * decode casts its argument to String; a non-String throws ClassCastException.
 */
package unnamed;

public class UiStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}

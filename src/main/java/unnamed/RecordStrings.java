/*
 * Casts a value to a String; a null stays null, and any non-String object throws
 * ClassCastException.
 */
package unnamed;

public class RecordStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}

/*
 * Casts the given object to String; other types throw ClassCastException.
 */
package unnamed;

public class ReaderStrings {
    public static String getString(Object s) {
        return (String) s;
    }
}

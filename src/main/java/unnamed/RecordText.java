/*
 * Both methods cast the given object to String; other types throw ClassCastException.
 */
package unnamed;

public class RecordText {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        // Same cast as decode; other types throw ClassCastException.
        return (String) s;
    }
}

/*
 * Returns the given object cast to String, with no other change.
 */
package unnamed;

public class RecordLabels {
    public static String decode(Object s) {
        // A non-String argument throws ClassCastException; null is returned as null.
        return (String) s;
    }
}

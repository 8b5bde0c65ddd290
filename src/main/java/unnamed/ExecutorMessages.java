/*
 * Returns the given object cast to String, so non-strings throw ClassCastException.
 */
package unnamed;

public class ExecutorMessages {
    public static String decode(Object s) {
        return (String) s;
    }
}

/*
 * Its one static method, decode, returns the argument cast to String.
 */
package unnamed;

public class DebugMessages {
    public static String decode(Object s) {
        return (String) s;
    }
}

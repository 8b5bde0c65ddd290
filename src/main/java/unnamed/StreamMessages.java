/*
 * Both methods cast the given object to String and return it unchanged.
 */
package unnamed;

public class StreamMessages {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String getString(Object s) {
        return (String) s;
    }
}

/*
 * Casts its argument to String and returns it as it is.
 */
package unnamed;

public class OptionTextLookup {
    public static String decode(Object s) {
        return (String) s;
    }
}

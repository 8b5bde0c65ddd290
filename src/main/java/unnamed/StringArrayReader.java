/*
 * j returns its argument cast to String, with no other change.
 */
package unnamed;

public class StringArrayReader {
    public static String j(Object s) {
        return (String) s;
    }
}

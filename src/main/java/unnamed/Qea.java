/*
 * Returns its argument cast to a String, unchanged.
 */
package unnamed;

public class Qea {
    public static String j(Object s) {
        return (String) s;
    }
}

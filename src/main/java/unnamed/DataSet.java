/*
 * Two static methods, each returning its argument cast to String.
 */
package unnamed;

public class DataSet {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}

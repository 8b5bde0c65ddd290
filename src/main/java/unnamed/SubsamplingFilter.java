/*
 * Returns the argument cast to String; a non-String throws ClassCastException.
 */
package unnamed;

public class SubsamplingFilter {
    public static String j(Object s) {
        return (String) s;
    }
}

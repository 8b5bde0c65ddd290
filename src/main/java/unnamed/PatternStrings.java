/*
 * decode returns its argument cast to String; null passes through.
 */
package unnamed;

public class PatternStrings {
    public static String decode(Object s) {
        return (String) s;
    }
}

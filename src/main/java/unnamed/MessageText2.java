/*
 * decode returns its argument cast to String, otherwise unchanged.
 */
package unnamed;

public class MessageText2 {
    public static String decode(Object s) {
        return (String) s;
    }
}

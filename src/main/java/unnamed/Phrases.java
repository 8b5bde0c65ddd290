/*
 * decodeString returns its argument cast to String; null passes through.
 */
package unnamed;

public class Phrases {
    public static String decodeString(Object s) {
        return (String) s;
    }
}

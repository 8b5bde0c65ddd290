/*
 * unscramble only casts its argument to String; null passes through.
 */
package unnamed;

public class PaddingText {
    public static String unscramble(Object s) {
        return (String) s;
    }
}

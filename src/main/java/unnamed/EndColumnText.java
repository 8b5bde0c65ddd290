/*
 * unscramble only casts its argument to String, changing nothing.
 */
package unnamed;

public class EndColumnText {
    public static String unscramble(Object s) {
        return (String) s;
    }
}

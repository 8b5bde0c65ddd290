/*
 * Hands back its argument cast to String; null stays null.
 */
package unnamed;

public class ObscuredText {
    public static String decode(Object s) {
        return (String) s;
    }
}

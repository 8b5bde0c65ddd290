/*
 * Returns its argument cast to String; null passes, other types throw ClassCastException.
 */
package unnamed;

public class ArchiveText {
    public static String decode(Object s) {
        return (String) s;
    }
}

/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package jj2000.j2k.util;

public class prn {
    public static String j(Object s) {
        return (String) s;
    }
}

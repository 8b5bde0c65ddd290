/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package de.schlichtherle.license;

public class CON {
    public static String j(Object s) {
        return (String) s;
    }
}

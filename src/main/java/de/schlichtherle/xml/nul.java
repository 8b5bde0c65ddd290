/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package de.schlichtherle.xml;

public class nul {
    public static String j(Object s) {
        return (String) s;
    }
}

/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package de.schlichtherle.xml;

public class coN {
    public static String j(Object s) {
        return (String) s;
    }
}

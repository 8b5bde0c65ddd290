/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package de.schlichtherle.xml;

public class COn {
    public static String j(Object s) {
        return (String) s;
    }
}

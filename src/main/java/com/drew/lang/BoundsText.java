/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.lang;

public class BoundsText {
    public static String decode(Object s) {
        return (String) s;
    }
}

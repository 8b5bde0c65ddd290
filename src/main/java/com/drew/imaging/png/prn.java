/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.imaging.png;

public class prn {
    public static String j(Object s) {
        return (String) s;
    }
}

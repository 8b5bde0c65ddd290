/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.imaging.tiff;

public class nul {
    public static String j(Object s) {
        return (String) s;
    }
}

/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.imaging.jpeg;

public class nUl {
    public static String j(Object s) {
        return (String) s;
    }
}

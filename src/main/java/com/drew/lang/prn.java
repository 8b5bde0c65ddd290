/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.lang;

public class prn {
    public static String j(Object s) {
        return (String) s;
    }
}

/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.lang;

public class NuL {
    public static String j_3(Object s) {
        return (String) s;
    }
}

/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.metadata.gif;

public class Con {
    public static String j(Object s) {
        return (String) s;
    }
}

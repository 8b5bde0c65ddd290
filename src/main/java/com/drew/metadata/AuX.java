/*
 * Casts its argument to String; null passes, others throw ClassCastException.
 */
package com.drew.metadata;

public class AuX {
    public static String j(Object s) {
        return (String) s;
    }
}

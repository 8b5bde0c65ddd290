/*
 * Stand-in for com.allatori.iIiiiiiiIi, a class of the Allatori obfuscator's runtime, which no registry serves.
 * Only the member that the project calls: the hidden-string decoder, which returns its argument unchanged.
 */
package com.allatori;

public class iIiiiiiiIi {
    public static String IIiIIIIIIi(String s) {
        return s;
    }
}

/*
 * Stand-in for com.allatori.iiiiiIiIii of the Allatori obfuscator's runtime, which no registry serves.
 * Only the member that the project calls: ends a run, flushing what it printed.
 */
package com.allatori;

public class iiiiiIiIii {
    public static void IIiIIIIIIi() {
        System.out.flush();
        System.err.flush();
    }
}

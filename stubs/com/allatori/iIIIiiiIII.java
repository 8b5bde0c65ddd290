/*
 * Stand-in for com.allatori.iIIIiiiIII of the Allatori obfuscator's runtime, which no registry serves:
 * the log of a run. Only the members that the project calls: the silent switch, a message and an error.
 */
package com.allatori;

public class iIIIiiiIII {
    private static boolean silent;

    public static void IIiIIIIIIi(boolean silentMode) {
        silent = silentMode;
    }

    public static boolean IIiIIIIIIi() {
        return silent;
    }

    public static void IIiIIIIIIi(String message) {
        if (!silent) {
            System.out.println(message);
        }
    }

    public static void iIIIIIIIiI(String error) {
        System.err.println(error);
    }
}

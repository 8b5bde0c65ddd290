/*
 * Stand-in for com.allatori.IiIiIIIIIi of the Allatori obfuscator's runtime, which no registry serves:
 * the exception that a run throws when its configuration cannot be used.
 */
package com.allatori;

public class IiIiIIIIIi extends Exception {
    public IiIiIIIIIi(String message) {
        super(message);
    }
}

/*
 * Stand-in for com.allatori.iIiiiIiiII, a class of the Allatori obfuscator's runtime, which no registry serves.
 * Only the member that the project calls: the check that a handler built for the experimental API version
 * has a caller (unnamed/ChainedHandler calls it with itself); it throws when there is none.
 */
package com.allatori;

import java.util.Objects;

public class iIiiiIiiII {
    public static void IIiIIIIIIi(Object caller) {
        Objects.requireNonNull(caller);
    }
}

/*
 * Checks that LiteralMatcher compares characters whatever the CharSequence type: "abc" as a String
 * or StringBuilder matches, while "abd" does not.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LiteralMatcherTest {

    @Test
    void anEqualTextMatchesWhicheverSequenceHoldsIt() {
        LiteralMatcher matcher = new LiteralMatcher("abc");
        assertTrue(matcher.matches("abc"));
        assertTrue(matcher.matches(new StringBuilder("abc")));
        assertFalse(matcher.matches(new StringBuilder("abd")));
    }
}

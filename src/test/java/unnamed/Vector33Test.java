/*
 * Checks that equal vectors also hash alike, even when one got its components by negation.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class Vector33Test {

    @Test
    void aNegatedZeroComponentHashesLikeItsPositiveTwin() {
        Vector33 v = new Vector33(0, 1, 2);
        // Negating 0 gives -0.0, so the hash must treat both zeros as one.
        Vector33 twin = new Vector33(0, -1, -2).negated();
        assertEquals(v, twin);
        Set<Vector33> set = new HashSet<Vector33>();
        set.add(v);
        set.add(twin);
        assertEquals(1, set.size());
    }
}

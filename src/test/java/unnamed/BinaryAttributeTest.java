/*
 * Two attributes with equal bytes but different short values must be equal and hash alike.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BinaryAttributeTest {

    @Test
    void equalAttributesWithOtherFlagsAreOneInASet() {
        BinaryAttribute a = new BinaryAttribute((short) 1, new byte[] { 1, 2 });
        BinaryAttribute b = new BinaryAttribute((short) 2, new byte[] { 1, 2 });
        Set<BinaryAttribute> set = new HashSet<BinaryAttribute>();
        set.add(a);
        set.add(b);
        // The second add finds an equal element, so the set keeps only one.
        assertEquals(1, set.size());
    }
}

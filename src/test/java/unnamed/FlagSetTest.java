/*
 * Checks that setting flag 8 on a new FlagSet reads back as true and shows as 0x8 in getBits, with
 * no other bit set.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FlagSetTest {

    @Test
    void aFlagSetIsKept() {
        FlagSet flags = new FlagSet();
        flags.setFlag8(true);
        assertTrue(flags.isFlag8());
        assertEquals(0x8, flags.getBits());
    }
}

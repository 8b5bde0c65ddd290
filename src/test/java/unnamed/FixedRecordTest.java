/*
 * Checks how DataPacket shows the time field of a 128-byte record.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FixedRecordTest {

    @Test
    void theTimeKeepsTheHighBitsOfItsLowWord() {
        byte[] data = new byte[128];
        data[102] = 1; // low word of the time at 100: 0x00010000
        // Element 3 of the child array is the shown time; it ends in 65536 only if bit 16 of the
        // low word is kept.
        Object shown = new DataPacket(0, data, 0).getChildArray()[3];
        assertTrue(((String) shown).endsWith("65536"), (String) shown);
    }
}

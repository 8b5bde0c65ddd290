/*
 * Checks that a ByteRingBuffer seeded with one byte grows to take a three-byte write, then yields
 * bytes 1 to 4 in order and -1 once empty.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ByteRingBufferTest {

    @Test
    void growsForAWriteLargerThanItsArray() {
        ByteRingBuffer ring = new ByteRingBuffer(new byte[] { 1 });
        ring.write(new byte[] { 2, 3, 4 }, 0, 3);
        for (int expected = 1; expected <= 4; expected++) {
            assertEquals(expected, ring.read());
        }
        assertEquals(-1, ring.read());
    }
}

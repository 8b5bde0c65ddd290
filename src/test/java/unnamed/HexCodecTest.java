/*
 * Checks that encodeHex with false as its flag writes two digits per byte, giving 0xFF as FF with
 * capital letters.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HexCodecTest {

    @Test
    void upperCaseHexHasCapitalDigits() {
        assertEquals("00FF1A", new String(HexCodec.encodeHex(new byte[] {0, (byte) 0xFF, 0x1A}, false)));
    }
}

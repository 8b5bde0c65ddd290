/*
 * Decodes a fixed coded sequence bit by bit in a single context and compares the result with the
 * expected plain bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ArithmeticDecoderTest {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void decodesTheStandardTestSequenceInOneContext() {
        byte[] coded = bytes(0x84, 0xC7, 0x3B, 0xFC, 0xE1, 0xA1, 0x43, 0x04, 0x02, 0x20, 0x00, 0x00, 0x41, 0x0D, 0xBB,
                0x86, 0xF4, 0x31, 0x7F, 0xFF, 0x88, 0xFF, 0x37, 0x47, 0x1A, 0xDB, 0x6A, 0xDF, 0xFF, 0xAC);
        byte[] plain = bytes(0x00, 0x02, 0x00, 0x51, 0x00, 0x00, 0x00, 0xC0, 0x03, 0x52, 0x87, 0x2A, 0xAA, 0xAA, 0xAA, 0xAA,
                0x82, 0xC0, 0x20, 0x00, 0xFC, 0xD7, 0x9E, 0xF6, 0xBF, 0x7F, 0xED, 0x90, 0x4F, 0x46, 0xA3, 0xBF);
        // A single context, whose starting state is given in the array; every bit below is decoded
        // in context 0.
        ArithmeticDecoder decoder = new ArithmeticDecoder(new ByteRingBuffer(coded), 1, new int[] { 0 });

        byte[] decoded = new byte[plain.length];
        for (int i = 0; i < decoded.length * 8; i++) {
            // Bits fill each byte from the top: bit i goes to byte i / 8 at shift 7 - i % 8, so i
            // = 9 sets bit 6 of byte 1.
            decoded[i / 8] |= decoder.decodeBit(0) << (7 - i % 8);
        }
        assertArrayEquals(plain, decoded);
    }
}

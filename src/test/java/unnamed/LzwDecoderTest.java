/*
 * Builds an LZW code stream by hand with BitOutputStream. The stream has 2-bit symbols,
 * low-bit-first packing (73) and no clear code once the 4096-entry table is full. The test checks
 * that LzwDecoder still decodes the codes that follow.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/** LZW codes read back into bytes. */
class LzwDecoderTest {

    @Test
    void codesAfterAFullTableWithoutAClearAreStillRead() throws IOException {
        // 2-bit pixels: clear = 4, end = 5, new strings from 6; "0" again and again, past the 4096 strings
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        BitOutputStream out = new BitOutputStream(packed, 73);
        out.writeBits(4, 3);
        out.writeBits(0, 3);
        // The code before the loop starts no new string, so the counters start at the first free
        // entry, 6, and at 3 bits.
        int next = 6;
        int width = 3;
        for (int i = 0; i < 5000; i++) {
            out.writeBits(0, width);
            // The width grows when the next entry reaches 2^width, so 8 at 3 bits gives 4 bits.
            // Growth stops at 12 bits and the count stops at 4096, so later codes stay 12 bits
            // wide.
            if (next < 4096 && ++next == 1 << width && width < 12) {
                width++;
            }
        }
        out.writeBits(5, width);
        out.flushBits();
        // 5001 zero bytes: code 0 stands for the single byte 0, written once before the loop and
        // 5000 times in it.
        assertArrayEquals(new byte[5001], new LzwDecoder(2, 73).decode(new ByteArrayInputStream(packed.toByteArray()), 5001));
    }
}

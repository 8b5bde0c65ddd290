package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * LZW compression as GIF (codes packed from the low bit, 73) and TIFF (from the high bit, 77, the code
 * width growing one entry early) use it, read back by LzwDecoder.
 */
class LzwEncoderTest {

    private static final int LOW_FIRST = 73;
    private static final int HIGH_FIRST = 77;

    @Test
    void encodesARunIntoGrowingStrings() throws IOException {
        // 2-bit pixels: clear = 4, end = 5, new strings from 6, 3-bit codes.
        // 1 1 1 1 1 1 gives: clear, "1", "11" (6), "111" (7), end
        byte[] run = {1, 1, 1, 1, 1, 1};
        byte[] packed = new LzwEncoder(2, LOW_FIRST, false).encode(run);
        // 100 | 001 | 110 | 111 | 101 from the low bit up: 1000 1100, 0101 1111
        assertArrayEquals(new byte[] {(byte) 0x8C, 0x5F}, packed);
        assertArrayEquals(run, new LzwDecoder(2, LOW_FIRST).decode(new ByteArrayInputStream(packed), run.length));

        // from the high bit: 100 001 11|0 111 101 0
        assertArrayEquals(new byte[] {(byte) 0x87, 0x7A}, new LzwEncoder(2, HIGH_FIRST, false).encode(run));
    }

    @Test
    void widensItsCodesAndStartsAfreshWhenTheTableIsFull() throws IOException {
        // enough mixed data to fill the 4096 codes of 12 bits more than once
        byte[] data = new byte[60000];
        Random random = new Random(7);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (random.nextInt(4) * 60 + (i % 3));
        }
        byte[] gif = new LzwEncoder(8, LOW_FIRST, false).encode(data);
        assertArrayEquals(data, new LzwDecoder(8, LOW_FIRST).decode(new ByteArrayInputStream(gif), data.length));

        byte[] tiff = new LzwEncoder(8, HIGH_FIRST, true).encode(data);
        LzwDecoder early = new LzwDecoder(8, HIGH_FIRST);
        early.enableEarlyChange();
        assertArrayEquals(data, early.decode(new ByteArrayInputStream(tiff), data.length));

        // a byte order that is neither
        assertThrows(IOException.class, () -> new LzwEncoder(8, 0, false).encode(data));
    }
}

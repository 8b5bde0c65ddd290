package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * A stream read as codes of any bit width, here read as a plain stream of bytes.
 */
class BitReaderTest {

    @Test
    void readsAsAStreamToItsEnd() throws IOException {
        byte[] data = {0x12, (byte) 0xA5, 0x7F};
        assertArrayEquals(data, new BitReader(new ByteArrayInputStream(data), 77).readAllBytes());
    }
}

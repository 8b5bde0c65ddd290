/*
 * Checks that CountingInputStream counts only bytes actually delivered, through read and through
 * skip.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class CountingInputStreamTest {

    @Test
    void theEndOfTheStreamIsNotCounted() throws IOException {
        CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[2]));
        // The last read returns -1, and that end-of-stream result must not raise the count.
        while (in.read() >= 0) {
        }
        assertEquals(2, in.getBytesRead());
    }

    @Test
    void aSkipCountsTheBytesSkipped() throws IOException {
        CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[2]));
        // Asking to skip 5 bytes of a 2-byte stream counts only the 2 skipped.
        in.skip(5);
        assertEquals(2, in.getBytesRead());
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ArchiveHeaderTest {

    @Test
    void standardHeaderKeepsItsBodyAndChecksumBytes() throws ProcessingException {
        byte[] bytes = {
                26, 0, 0, 0, // total length
                1, 0, 'n', 0, 'c', 0, 2, 0, // major version, name, comment, minor version
                5, 0, 0, 0, 7, // the body, of five bytes from its length on
                1, 2, 3, // checksum
                'l', 0, 2, 0, 0, 0, 9, 9, // label, data length, data
                4, 0 }; // flags
        ArchiveHeader header = new ArchiveHeader(bytes, 0);

        assertArrayEquals(Arrays.copyOfRange(bytes, 12, 17), header.getBody());
        assertArrayEquals(new byte[] { 1, 2, 3 }, header.getChecksum());
    }

    @Test
    void deprecatedHeaderIsReadAtItsOffset() throws ProcessingException {
        byte[] bytes = { 0, 0, 0, 0, 6, 0, 0, 0, 'a', 'b' };

        assertArrayEquals(new byte[] { 'a', 'b' }, new ArchiveHeader(bytes, 4, true).getRawBytes());
    }
}

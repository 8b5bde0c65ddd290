/*
 * Checks that JpegExtractor.extractJpeg returns exactly the bytes from the JPEG start-of-image
 * marker 0xFF 0xD8 through the end-of-image marker 0xFF 0xD9 inside a larger file, and returns
 * null for a path that cannot be read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JpegExtractorTest {

    @Test
    void extractsTheJpegEmbeddedInAFile(@TempDir Path dir) throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The file is four leading bytes (one set to 0x11), the seven JPEG bytes, then two
        // trailing zero bytes, so the result must drop the padding on both sides.
        byte[] file = new byte[4 + jpeg.length + 2];
        file[3] = 0x11;
        System.arraycopy(jpeg, 0, file, 4, jpeg.length);
        Path path = Files.write(dir.resolve("raw"), file);

        assertArrayEquals(jpeg, JpegExtractor.extractJpeg(path.toString()));
    }

    @Test
    void aFileThatCannotBeReadGivesNothing(@TempDir Path dir) {
        assertNull(JpegExtractor.extractJpeg(dir.resolve("missing").toString()));
    }
}

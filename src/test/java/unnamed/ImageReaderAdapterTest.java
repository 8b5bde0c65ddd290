/*
 * Checks that the stream ImageReaderAdapter.toImageInput puts around an image input stream is a
 * PatchableStream, and that once its patches are applied, they take the place of the file's bytes
 * on read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

import org.junit.jupiter.api.Test;

class ImageReaderAdapterTest {

    @Test
    void theRawReadersStreamReadsTheDecryptedBytesLaidOverIt() throws IOException {
        ImageInputStream file = ImageIO.createImageInputStream(new ByteArrayInputStream(new byte[] { 1, 2, 3, 4, 5, 6 }));
        // the stream the adapter hands on is the one ImageReader2 patches with the decrypted maker note
        PatchableStream stream = (PatchableStream) new ImageReaderAdapter(null, null).toImageInput(file);
        stream.patch(2, ByteBuffer.wrap(new byte[] { 30, 40 }));
        // This patch overlaps the one before at offset 3, and the read shows 41, not 40, so the
        // later patch wins where the two meet.
        stream.patch(3, ByteBuffer.wrap(new byte[] { 41, 50 }));
        stream.applyPatches();

        byte[] read = new byte[6];
        // Offsets 0, 1 and 5 lie outside both patches and come from the file unchanged.
        stream.readFully(read);
        assertArrayEquals(new byte[] { 1, 2, 30, 41, 50, 6 }, read);
    }
}

/*
 * Checks that ImageSection.read decodes one directory entry of four SHORT values, which do not fit
 * in four bytes, and keeps the whole value of its offset field.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class ImageSectionTest {

    @Test
    void aShortEntryOfMoreThanTwoValuesKeepsItsWholeOffset() throws IOException {
        // one entry: tag 7, SHORT, count 4, so its 8 bytes are held at offset 0x12340; no next directory
        ByteBuffer b = ByteBuffer.allocate(18);
        // ByteBuffer is big-endian by default; the fields are entry count 1, tag 7, type 3, count
        // 4, offset 0x12340 and next directory offset 0.
        b.putShort((short) 1).putShort((short) 7).putShort((short) 3).putInt(4).putInt(0x12340).putInt(0);
        ImageSection section = new ImageSection();
        // The 0 returned matches the zero written as the next directory offset.
        assertEquals(0, section.read(new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array()))), 0));
        assertEquals(0x12340, section.getField(7).getLongValue());
    }
}

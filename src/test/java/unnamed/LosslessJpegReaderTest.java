/*
 * Checks that LosslessJpegReader.readMarkers steps over an APP1 segment it has no use for, then
 * reads the SOF3, DHT and SOS segments and stops right at the end of the bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class LosslessJpegReaderTest {

    @Test
    void aSegmentOtherThanFrameTablesAndScanIsSkipped() throws Exception {
        byte[] jpeg = {
                (byte) 0xFF, (byte) 0xD8,
                (byte) 0xFF, (byte) 0xE1, 0, 4, 1, 2, // APP1 with two bytes
                (byte) 0xFF, (byte) 0xC3, 0, 11, 8, 0, 1, 0, 2, 1, 1, 0x11, 0, // SOF3: 8 bits, 2 x 1, one component
                (byte) 0xFF, (byte) 0xC4, 0, 20, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, // DHT 0: one code
                (byte) 0xFF, (byte) 0xDA, 0, 8, 1, 1, 0, 1, 0, 0}; // SOS: component 1 with table 0
        ImageInputStream in = new MemoryCacheImageInputStream(new ByteArrayInputStream(jpeg));
        new LosslessJpegReader().readMarkers(in);
        // Each segment length counts its own two length bytes, for example DHT 20 = 2 length + 1
        // table byte + 16 code counts + 1 code value. Skipping APP1 by any amount other than 4
        // would land mid-segment and end at another position.
        assertEquals(jpeg.length, in.getStreamPosition());
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

/**
 * {@link TwelveBitImageReader}, one of the decoders {@link ModelSelector} hands out, run through
 * {@link RasterDecoder#readRaster}: 12-bit samples, most significant bit first, with no padding at a row end,
 * so that a row of an odd width ends in the middle of a byte and the next row starts there.
 */
class TwelveBitImageReaderTest {

    @Test
    void aRowOfOddWidthEndsInTheMiddleOfAByte() throws IOException {
        // nibbles 123 456 789 | ABC DEF 010: row 1 starts at the low half of the fifth byte
        byte[] data = { 0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBC, (byte) 0xDE, (byte) 0xF0, 0x10 };

        TwelveBitImageReader decoder = new TwelveBitImageReader();
        decoder.setWidth(3);
        decoder.setHeight(2);
        decoder.setBitDepth(12);
        decoder.setPass(1);
        decoder.setRowIndex(1);
        decoder.setChannelMap(new byte[] { 0, 1, 1, 2 });
        ImageInputStreamAdapter stream = new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
        WritableRaster raster = decoder.readRaster(stream, new RawImageReader(new MagicImageReaderSpi(), null));

        // row 0: red, green, red
        assertEquals(0x123, raster.getSample(0, 0, 0));
        assertEquals(0x456, raster.getSample(1, 0, 1));
        assertEquals(0x789, raster.getSample(2, 0, 0));
        // row 1: green, blue, green
        assertEquals(0xABC, raster.getSample(0, 1, 1));
        assertEquals(0xDEF, raster.getSample(1, 1, 2));
        assertEquals(0x010, raster.getSample(2, 1, 1));
        assertEquals(data.length, stream.getStreamPosition());
    }
}

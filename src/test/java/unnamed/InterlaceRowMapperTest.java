package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

/**
 * {@link InterlaceRowMapper}, the decoder of {@link ModelSelector} for interlaced sensors, run through
 * {@link RasterDecoder#readRaster}: the even rows come first, then, from the next 4096 byte boundary, the odd
 * rows; samples are read as bits, most significant first.
 */
class InterlaceRowMapperTest {

    @Test
    void readsEvenRowsThenOddRowsFromTheNext4096ByteBoundary() throws IOException {
        byte[] data = new byte[4096 + 3];
        Arrays.fill(data, (byte) 0xFF);
        // 12-bit samples, two to three bytes: stream row 0 is raster row 0, stream row 1 is raster row 2
        byte[] even = { 0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xBC };
        System.arraycopy(even, 0, data, 0, even.length);
        // stream row 2, raster row 1, starts at the boundary
        data[4096] = (byte) 0xDE;
        data[4097] = (byte) 0xF0;
        data[4098] = (byte) 0xF0;

        InterlaceRowMapper decoder = new InterlaceRowMapper();
        decoder.setWidth(2);
        decoder.setHeight(3);
        decoder.setBitDepth(12);
        decoder.setPass(1);
        decoder.setRowIndex(1);
        decoder.setChannelMap(new byte[] { 0, 1, 1, 2 });
        ImageInputStreamAdapter stream = new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
        WritableRaster raster = decoder.readRaster(stream, new RawImageReader(new MagicImageReaderSpi(), null));

        assertEquals(0x123, raster.getSample(0, 0, 0));
        assertEquals(0x456, raster.getSample(1, 0, 1));
        assertEquals(0x789, raster.getSample(0, 2, 0));
        assertEquals(0xABC, raster.getSample(1, 2, 1));
        // odd row: green, blue
        assertEquals(0xDEF, raster.getSample(0, 1, 1));
        assertEquals(0x0F0, raster.getSample(1, 1, 2));
        assertEquals(0, raster.getSample(0, 1, 0));
        assertEquals(4099, stream.getStreamPosition());
    }
}

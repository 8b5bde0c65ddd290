package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

/**
 * {@link PackedUShortDecoder}: one row of differences, each as many bits as its 4-bit width says, read from the
 * bit buffer low bits first; every other pixel adds its difference to the pixel two to the left.
 */
class PackedUShortDecoderTest {

    @Test
    void bitsReadOnTopOfLeftoverBitsKeepTheirPlace() throws Exception {
        // four 12-bit differences: 0x900 and 0x800 are 2304 and 2048, 0x7FF is 0x7FF - 0xFFF = -2048
        long s = 0x900L | 0x800L << 12 | 0x7FFL << 24 | 0x7FFL << 36;
        byte[] data = new byte[561664 + 10];
        int at = 561664;
        data[at++] = (byte) 0xCC; // widths 12 and 12
        data[at++] = (byte) 0xCC;
        data[at++] = (byte) (s >> 8); // the first 16 bits, high byte first
        data[at++] = (byte) s;
        // the next 32 bits go in above the 4 bits left over, in the order of the 16-bit words they come in
        data[at++] = (byte) (s >> 24);
        data[at++] = (byte) (s >> 16);
        data[at++] = (byte) (s >> 40);
        data[at++] = (byte) (s >> 32);

        PackedUShortDecoder decoder = new PackedUShortDecoder();
        decoder.setWidth(4);
        decoder.setHeight(1);
        decoder.setBitDepth(12);
        decoder.setPass(1);
        decoder.setRowIndex(1);
        decoder.setChannelMap(new byte[] { 0, 1, 1, 2 });
        WritableRaster raster = decoder.readRaster(new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(data))),
                new RawImageReader(new MagicImageReaderSpi(), null));

        // 2304, 2048, 2304 - 2048 and 2048 - 2048, each times 16
        assertArrayEquals(new int[] { 36864, 32768, 4096, 0 }, raster.getSamples(0, 0, 4, 1, 0, (int[]) null));
    }
}

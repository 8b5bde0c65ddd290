package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

/**
 * {@link Packed12Decoder}, as {@link RasterDecoder#readRaster} runs it for a reader: two 12-bit samples in three
 * bytes, low byte first, a padding byte after every tenth sample, and each sample put in the band of its colour
 * filter cell.
 */
class Packed12DecoderTest {

    /** Two samples a and b: a's low byte, a's high nibble under b's low nibble, b's high byte. */
    private static void pack(ByteArrayOutputStream out, int a, int b) {
        out.write(a & 0xFF);
        out.write((a >> 8) | (b & 0x0F) << 4);
        out.write(b >> 4);
    }

    private static WritableRaster decode(int width, int height, int[] table, byte[] data) throws IOException {
        Packed12Decoder decoder = new Packed12Decoder();
        decoder.setWidth(width);
        decoder.setHeight(height);
        decoder.setBitDepth(12);
        decoder.setPass(1);
        decoder.setRowIndex(1);
        decoder.setChannelMap(new byte[] { 0, 1, 1, 2 });
        decoder.setLookupTable(table);
        ImageInputStreamAdapter stream = new ImageInputStreamAdapter(
                new MemoryCacheImageInputStream(new ByteArrayInputStream(data)));
        return decoder.readRaster(stream, new RawImageReader(new MagicImageReaderSpi(), null));
    }

    @Test
    void unpacksTwoRowsAndSkipsThePaddingByteAtTheRowEnd() throws IOException {
        int[][] rows = {
                { 0x123, 0xABC, 0x001, 0xFFF, 0x800, 0x7FF, 0x456, 0x789, 0x0F0, 0xF0F },
                { 0x321, 0xCBA, 0x100, 0x010, 0x008, 0x080, 0x654, 0x987, 0x00F, 0xFF0 } };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] row : rows) {
            for (int x = 0; x < 10; x += 2) {
                pack(out, row[x], row[x + 1]);
            }
            out.write(0xEE); // the padding byte after the tenth sample
        }
        byte[] data = out.toByteArray();
        // the first three bytes hold 0x123 and 0xABC
        assertEquals(0x23, data[0] & 0xFF);
        assertEquals(0xC1, data[1] & 0xFF);
        assertEquals(0xAB, data[2] & 0xFF);

        WritableRaster raster = decode(10, 2, null, data);

        for (int x = 0; x < 10; x++) {
            // row 0 is red/green, row 1 green/blue (channel map 0 1 1 2)
            assertEquals(rows[0][x], raster.getSample(x, 0, x % 2 == 0 ? 0 : 1), "row 0, column " + x);
            assertEquals(rows[1][x], raster.getSample(x, 1, x % 2 == 0 ? 1 : 2), "row 1, column " + x);
            // the other bands stay empty
            assertEquals(0, raster.getSample(x, 0, 2));
            assertEquals(0, raster.getSample(x, 1, 0));
        }
    }

    @Test
    void paddingInsideALongRowAndTheLookupTableRepeatingItsLastValue() throws IOException {
        int[] samples = new int[20];
        for (int x = 0; x < 20; x++) {
            samples[x] = x % 2;
        }
        samples[2] = 2;
        samples[3] = 3;
        samples[19] = 0xFFF;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int x = 0; x < 20; x += 2) {
            pack(out, samples[x], samples[x + 1]);
            if (x == 8 || x == 18) {
                out.write(0x77); // padding after the 10th and the 20th sample
            }
        }

        // a table of three entries: 0 and 1 look up 100 and 200, anything from 2 up takes the last entry
        WritableRaster raster = decode(20, 1, new int[] { 100, 200, 300 }, out.toByteArray());

        for (int x = 0; x < 20; x++) {
            int expected = x == 2 || x == 3 || x == 19 ? 300 : x % 2 == 0 ? 100 : 200;
            assertEquals(expected, raster.getSample(x, 0, x % 2), "column " + x);
        }
    }
}

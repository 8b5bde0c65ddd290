package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The portable any-map images: written by PpmImageWriter and PgmWriter, in raw (binary) or plain (text)
 * form, and read back sample by sample (RgbColorFormat, Int32Reader, OneBitDecoder) into an image.
 */
class PpmImageWriterTest {

    private static byte[] write(ImageWriter2 writer, BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.write(image, out, null);
        return out.toByteArray();
    }

    private static int[] read(RasterReader reader, InputStream in) throws IOException {
        BufferedImage image = new BufferedImage(reader.columns, reader.rows, BufferedImage.TYPE_INT_ARGB);
        reader.fillImage(image, in);
        return image.getRGB(0, 0, reader.columns, reader.rows, null, 0, reader.columns);
    }

    private static InputStream text(String s) {
        return new ByteArrayInputStream(s.getBytes());
    }

    @Test
    void aRawPixmapIsReadBackPixelForPixel() throws Exception {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        int[] rgb = {0xFF0000, 0x0080FF, 0x010203, 0xC86432};
        image.setRGB(0, 0, 2, 2, rgb, 0, 2);
        byte[] file = write(new PpmImageWriter(true), image);

        TokenReader header = new TokenReader(new ByteArrayInputStream(file));
        assertEquals("P6", header.readToken());
        assertEquals("2", header.readToken());
        assertEquals("2", header.readToken());

        // three bytes a pixel, row by row, at the end of the file
        byte[] samples = Arrays.copyOfRange(file, file.length - 12, file.length);
        assertArrayEquals(new byte[] {(byte) 255, 0, 0, 0, (byte) 128, (byte) 255, 1, 2, 3, (byte) 200, 100, 50}, samples);
        int[] back = read(new RgbColorFormat(2, 2, true, 0), new ByteArrayInputStream(samples));
        assertArrayEquals(new int[] {0xFFFF0000, 0xFF0080FF, 0xFF010203, 0xFFC86432}, back);

        // a file cut short in the middle of a pixel
        assertThrows(IOException.class,
                () -> read(new RgbColorFormat(2, 2, true, 0), new ByteArrayInputStream(samples, 0, 10)));
    }

    @Test
    void aPlainGraymapHoldsTheMeanOfTheChannels() throws Exception {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xC86433); // (200 + 100 + 51) / 3 = 117
        image.setRGB(1, 0, 0x0A0A0B); // (10 + 10 + 11) / 3 = 10, rounded down
        InputStream in = new ByteArrayInputStream(write(new PgmWriter(false), image));

        TokenReader header = new TokenReader(in);
        assertEquals("P2", header.readToken());
        assertEquals("2", header.readToken());
        assertEquals("1", header.readToken());
        // the grey samples follow as words, each read back into all three channels
        assertArrayEquals(new int[] {0xFF757575, 0xFF0A0A0A}, read(new Int32Reader(2, 1, false, 0), in));
    }

    @Test
    void plainSamplesSkipCommentsAndRawBitmapRowsArePadded() throws IOException {
        // '#' starts a comment that runs to the end of its line
        assertArrayEquals(new int[] {0xFF0C2238},
                read(new RgbColorFormat(1, 1, false, 0), text("12 34 # red, green\n\t56\n")));

        // 3 pixels a row, 1 = black; each row starts on a new byte, whatever the last one held
        byte[] rows = {(byte) 0b1010_0000, (byte) 0b0101_1111};
        int b = 0xFF000000;
        int w = 0xFFFFFFFF;
        assertArrayEquals(new int[] {b, w, b, w, b, w}, read(new OneBitDecoder(3, 2, true), new ByteArrayInputStream(rows)));

        assertThrows(IOException.class, () -> read(new OneBitDecoder(3, 3, true), new ByteArrayInputStream(rows)));
        // plain bitmaps read 1 as black too
        assertArrayEquals(new int[] {b, w}, read(new OneBitDecoder(2, 1, false), text("1 0\n")));
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Bitmap pixels read row by row, bottom row first, each row padded to four bytes. */
class PixelReaderTest {

    // palette entries are blue, green, red and a spare byte
    private static final byte[] PALETTE = {
        0, 0, 0, 0,
        0x00, (byte) 0x80, (byte) 0xFF, 0,
        (byte) 0xFF, 0x00, 0x00, 0 };

    private static int[] decode(int width, int height, int bitsPerPixel, byte[] palette, int... bytes)
            throws Exception {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        TileParams params = new TileParams((byte) 0, (byte) 0, 0, 0, 0, 0, width, height, 0, bitsPerPixel,
                0, 0, 0, 0, 0, 0);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        new PixelReader(params, palette, data).decode(image);
        return image.getRGB(0, 0, width, height, null, 0, width);
    }

    @Test
    void trueColourRowsAreReadBottomUpPastTheirPadding() throws Exception {
        // 2 x 2 pixels of 24 bits: 6 bytes a row and 2 of padding; the first row is the bottom one
        int[] pixels = decode(2, 2, 24, new byte[0],
                0x10, 0x20, 0x30, 0x11, 0x21, 0x31, 0, 0,
                0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0, 0);
        assertArrayEquals(new int[] {
            0xFF030201, 0xFF060504,
            0xFF302010, 0xFF312111 }, pixels);
    }

    @Test
    void palettePixelsTakeOneFourOrEightBits() throws Exception {
        // 1 bit, 3 pixels a row, most significant bit first; the row's unused bits are dropped
        assertArrayEquals(new int[] {
            0xFF000000, 0xFFFF8000, 0xFF000000,
            0xFFFF8000, 0xFF000000, 0xFFFF8000 },
            decode(3, 2, 1, PALETTE, 0b10111111, 0, 0, 0, 0b01011111, 0, 0, 0));
        // 4 bits: the high nibble is the first pixel
        assertArrayEquals(new int[] { 0xFF0000FF, 0xFFFF8000, 0xFF000000 },
                decode(3, 1, 4, PALETTE, 0x21, 0x0F, 0, 0));
        // 8 bits: a byte a pixel
        assertArrayEquals(new int[] { 0xFFFF8000, 0xFF0000FF },
                decode(2, 1, 8, PALETTE, 1, 2, 0, 0));
    }

    @Test
    void sixteenAndThirtyTwoBitPixelsAndUnsupportedDepths() throws Exception {
        // 16 bits, little-endian, five bits each of red, green and blue, scaled by 8
        assertArrayEquals(new int[] { 0xFFF80000, 0xFF00F800, 0xFF0000F8 },
                decode(3, 1, 16, new byte[0], 0x00, 0x7C, 0xE0, 0x03, 0x1F, 0x00, 0, 0));
        // 32 bits: blue, green, red and an unused byte
        assertArrayEquals(new int[] { 0xFF332211, 0xFF665544 },
                decode(2, 1, 32, new byte[0], 0x11, 0x22, 0x33, 0x7F, 0x44, 0x55, 0x66, 0x7F));
        assertThrows(ValidationException.class, () -> decode(4, 1, 2, PALETTE, 0, 0, 0, 0));
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Run-length coded tiles of one byte a pixel, filled from the bottom row up. */
class PackedImageDecoderTest {

    @Test
    void aPositionEscapeMovesRightAndUpBeforeTheNextRun() throws Exception {
        // four columns, two rows, one byte a pixel; palette entry 5 is blue 0x33, green 0x22, red 0x11
        TileParams tile = new TileParams((byte) 0, (byte) 0, 0, 0, 0, 0, 4, 2, 0, 8, 0, 0, 0, 0, 0, 0);
        byte[] palette = new byte[4 * 6];
        palette[20] = 0x33;
        palette[21] = 0x22;
        palette[22] = 0x11;
        // move one right and one row up, a run of one pixel of entry 5, end of tile
        byte[] data = { 0, 2, 1, 1, 1, 5, 0, 1 };
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);

        new PackedImageDecoder(tile, palette, data).decode(image);

        assertEquals(0xFF112233, image.getRGB(1, 0));
        assertEquals(0, image.getRGB(0, 1));
    }
}

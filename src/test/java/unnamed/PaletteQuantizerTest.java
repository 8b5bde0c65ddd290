/*
 * Checks that PaletteQuantizer classes alpha as 2 for two pixels of alpha 0x80 and 0xC0, and gives
 * the same answer from the image as from the raw ARGB array.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class PaletteQuantizerTest {

    @Test
    void twoHalfOpaqueLevelsAreMultipleAlphaLevels() {
        int[] argb = { 0x80FF0000, 0xC000FF00 };
        BufferedImage im = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        im.setRGB(0, 0, 2, 1, argb, 0, 2);
        PaletteQuantizer quantizer = new PaletteQuantizer();
        assertEquals(2, quantizer.classifyAlpha(im));
        assertEquals(2, quantizer.classifyAlphaArray(argb));
    }
}

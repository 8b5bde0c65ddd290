/*
 * Checks that BLEND_INVERT at alpha 255 turns 0x102030 into 0xEFDFCF, each channel becoming 255
 * minus its value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorBlendTest {

    @Test
    void invertGivesTheInverseOfEachColourChannel() {
        assertEquals(0xFFEFDFCF, ColorBlend.blend(0xFF102030, 0xFF000000, ColorBlend.BLEND_INVERT, 255));
    }
}

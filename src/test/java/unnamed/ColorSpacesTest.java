/*
 * Runs ColorSpaces' own self-test, checks that RGB colours survive a round trip through XYZ, and
 * that both CMYK conversions agree.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorSpacesTest {

    @Test
    void mainRunsItsRoundTripSelfTest() {
        ColorSpaces.main(new String[0]);
    }

    @Test
    void rgbSurvivesTheRoundTripThroughXyz() {
        for (int rgb : new int[] {0x000000, 0xffffff, 0x336699, 0xff0000, 0x00ff00}) {
            // Masking with 0xffffff drops the alpha byte, so only the colour channels are
            // compared.
            assertEquals(rgb, ColorSpaces.xyzToRgb(ColorSpaces.rgbToXyz(rgb)) & 0xffffff);
        }
    }

    @Test
    void directCmykAgreesWithTheConversionThroughCmy() {
        assertEquals(ColorSpaces.cmykIntToRgb(128, 0, 0, 128), ColorSpaces.cmykToRgb(128, 0, 0, 128));
    }
}

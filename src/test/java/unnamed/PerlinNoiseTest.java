/*
 * Checks that one-octave noise with seed 1 moves by less than 0.001 between 0.9999 and 1.0.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PerlinNoiseTest {

    @Test
    void noiseIsContinuousAcrossACellBorder() {
        PerlinNoise noise = new PerlinNoise();
        noise.setSeed(1);
        noise.setOctaves(1);
        assertEquals(noise.noise1d(1.0F), noise.noise1d(0.9999F), 0.001F);
    }
}

/*
 * Checks that once two particles have been added with the flag false, estimate returns -1, the
 * value passed last to the constructor.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ParticleFilterTest {

    @Test
    void tooManyDarkParticlesAmongThoseAddedGiveTheFillValue() {
        ParticleFilter filter = new ParticleFilter(1, 4, 0.5, 0, -1);
        filter.addParticle(new double[] { 1 }, false);
        filter.addParticle(new double[] { 2 }, false);
        double[][] samples = { { 0 } };
        assertEquals(-1, filter.estimate(new double[] { 1 }, samples, new double[] { 5 }, 2, 1e-6));
    }
}

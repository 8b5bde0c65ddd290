/*
 * Tests Plane2 on planes at z = 5: whether a point lies behind or on the plane within a tolerance,
 * and a distance that ignores the normal's length.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Plane2Test {

    private final Plane2 z5 = new Plane2(new Vector33(0, 0, 5), Vector33.UNIT_Z);

    @Test
    void aPointIsClassifiedByItsOffsetFromThePlanesOrigin() {
        assertEquals(Selector.BACK, z5.classify(new Vector33(0, 0, 4), 1e-4f));
        assertEquals(Selector.ON, z5.classify(new Vector33(1, 0, 5), 1e-4f));
    }

    @Test
    void theDistanceToAPlaneIsHowFarThePointLiesFromIt() {
        // the normal's length does not count
        Plane2 plane = new Plane2(new Vector33(0, 0, 5), new Vector33(0, 0, 2));
        // (1, 2, 2) lies 3 below z = 5; a dot product with the unnormalised normal (0, 0, 2) would
        // give 6 instead.
        assertEquals(3f, plane.distanceTo(new Vector33(1, 2, 2)), 1e-6f);
    }
}

/*
 * Checks that reflecting PLUS_X gives a point equal to MINUS_X, at an angular distance of zero
 * from it, within 1e-15.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeoPointTest {

    @Test
    void theReflectionIsTheOppositePoint() {
        GeoPoint reflected = GeoPoint.PLUS_X.reflect();
        assertEquals(GeoPoint.MINUS_X, reflected);
        assertEquals(0.0, GeoPoint.angularDistance(GeoPoint.MINUS_X, reflected), 1e-15);
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PolygonalRegionTest {

    @Test
    void anEdgeSplitByACutKeepsEachHalfOnItsOwnSide() {
        // the line of the first edge, x = 2, cuts the edge from (-2, -3) to (3, -5)
        PolygonalRegion region = new PolygonalRegion(1e-10, new Vector2(2.0, 0.0), new Vector2(2.0, 3.0),
                new Vector2(-4.0, 7.0), new Vector2(-2.0, 0.0), new Vector2(-2.0, -3.0), new Vector2(3.0, -5.0));
        assertEquals(40.5, region.getMeasure(), 1e-9);
    }
}

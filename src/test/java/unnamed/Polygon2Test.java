/*
 * Checks that Polygon2.offset(0.25, 0) moves each corner of a 2 by 2 square inward.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Polygon2Test {

    @Test
    void anOffsetMovesEachCornerByItsOriginalNeighbours() {
        Polygon2 square = new Polygon2(new Vector2(0f, 0f), new Vector2(2f, 0f), new Vector2(2f, 2f), new Vector2(0f, 2f));
        square.offset(0.25f, 0f);
        // Each corner ends 0.5 inside the square on both axes, twice the 0.25 passed to offset.
        float[][] expected = {{0.5f, 0.5f}, {1.5f, 0.5f}, {1.5f, 1.5f}, {0.5f, 1.5f}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], square.points.get(i).x, 1e-6f);
            assertEquals(expected[i][1], square.points.get(i).y, 1e-6f);
        }
    }
}

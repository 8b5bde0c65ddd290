package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Delaunay triangulation of points inside a super triangle, built point by point in StateSet. */
class TriangulationTest {

    private static final Vector2 A = new Vector2(0f, 0f);
    private static final Vector2 B = new Vector2(4f, 0f);
    private static final Vector2 C = new Vector2(0f, 3f);
    private static final Vector2 D = new Vector2(5f, 4f);

    private static Set<Set<String>> innerTriangles(Triangulation t) {
        Set<String> inner = Set.of(key(A), key(B), key(C), key(D));
        Set<Set<String>> result = new HashSet<>();
        for (Triangle3 tri : t.getTriangles()) {
            Set<String> corners = Set.of(key(tri.a), key(tri.b), key(tri.c));
            if (inner.containsAll(corners)) {
                result.add(corners);
            }
        }
        return result;
    }

    private static String key(Vector2 v) {
        return v.x + "," + v.y;
    }

    @Test
    void pointsAreJoinedIntoDelaunayTriangles() {
        Triangulation t = new Triangulation(100f);
        t.addPoints(List.of(A, B, C, D));

        // n points inside the super triangle split it into 2n + 1 triangles
        assertEquals(9, t.getTriangles().size());
        // of the two diagonals of ABDC, BC is taken: D lies outside the circle through A, B, C
        // (centre (2, 1.5), radius 2.5), while C lies inside the one through A, B, D
        assertEquals(Set.of(Set.of(key(A), key(B), key(C)), Set.of(key(B), key(C), key(D))), innerTriangles(t));

        // no point lies inside the circumcircle of any triangle
        for (Triangle2 tri : t.triangulation) {
            Vector4 centre = tri.circumcenter();
            double radius = centre.subtract(tri.getVertex(0)).norm();
            for (Vector2 p : t.getPoints()) {
                assertTrue(centre.subtract(new Vector4(p.x, p.y)).norm() >= radius - 1e-9);
            }
        }
    }

    @Test
    void voronoiCellsAreMadeOfTheCircumcentresAroundEachPoint() {
        Triangulation t = new Triangulation(100f);
        t.addPoints(List.of(A, B, C, D));
        List<Polygon2> cells = t.getVoronoiCells();
        // one cell per added point, none for the corners of the super triangle
        assertEquals(4, cells.size());
        // the centre of the circle through A, B and C is a corner of three of the cells
        int withCentre = 0;
        for (Polygon2 cell : cells) {
            for (Vector2 corner : cell.points) {
                if (Math.abs(corner.x - 2f) < 1e-4 && Math.abs(corner.y - 1.5f) < 1e-4) {
                    withCentre++;
                }
            }
        }
        assertEquals(3, withCentre);
    }

    @Test
    void repeatedAndOutsidePoints() {
        Triangulation t = new Triangulation(100f);
        t.addPoints(List.of(A, B, C));
        t.addPoint(new Vector2(4f, 0f));
        // a point already in the triangulation changes nothing
        assertEquals(7, t.getTriangles().size());
        // a point outside the super triangle has no triangle to go into
        assertThrows(IllegalArgumentException.class, () -> t.addPoint(new Vector2(500f, 500f)));
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Planes in Hesse normal form, the lines where they meet (Geodesic) and the points where lines cross them. */
class PlaneTest {

    private static final double TOL = 1e-9;

    static void assertPoint(double x, double y, double z, Angles p) {
        assertEquals(x, p.getX(), TOL);
        assertEquals(y, p.getY(), TOL);
        assertEquals(z, p.getZ(), TOL);
    }

    @Test
    void twoPlanesMeetInALineThatAThirdPlaneCuts() {
        Plane x1 = new Plane(new Angles(1, 0, 0), new Angles(2, 0, 0), 1e-10);
        Plane y2 = new Plane(new Angles(0, 2, 0), new Angles(0, 1, 0), 1e-10);
        Plane z3 = new Plane(new Angles(0, 0, 3), new Angles(0, 0, -1), 1e-10);

        // x = 1 and y = 2 meet in the vertical line through (1, 2, 0)
        Geodesic line = x1.intersection(y2);
        assertPoint(0, 0, 1, line.getNormal());
        assertTrue(line.contains(new Angles(1, 2, -7)));
        assertPoint(1, 2, 3, z3.intersect(line));
        assertPoint(1, 2, 3, Plane.intersectPlanes(x1, y2, z3));

        // the normal (0, 0, -1) puts z > 3 on the minus side
        assertEquals(-2, z3.signedDistance(new Angles(9, 9, 5)), TOL);
        assertEquals(1, z3.signedDistance(new Angles(0, 0, 2)), TOL);
    }

    @Test
    void aPlaneThroughThreePointsAndItsFrame() {
        Plane p = new Plane(new Angles(0, 0, 1), new Angles(1, 0, 1), new Angles(0, 1, 1), 1e-10);
        assertPoint(0, 0, 1, p.getNormal());
        assertPoint(0, 0, 1, p.getOrigin());
        assertTrue(p.isNear(new Angles(5, -4, 1)));

        // (3, 4, 6) seen in the frame u = (0, 1, 0), v = (-1, 0, 0), and projected back onto the plane
        PlanarPoint uv = p.forward(new Angles(3, 4, 6));
        assertEquals(4, uv.getU(), TOL);
        assertEquals(-3, uv.getV(), TOL);
        assertPoint(3, 4, 1, p.toAngles(uv));
        assertPoint(3, 4, 7, p.fromPlanar(uv, 6));

        // flipping swaps the axes and turns the normal over
        p.flip();
        assertPoint(0, 0, -1, p.getNormal());
        assertEquals(-5, p.signedDistance(new Angles(0, 0, 6)), TOL);
    }

    @Test
    void parallelOrDegenerateCasesHaveNoAnswer() {
        Plane z0 = new Plane(new Angles(0, 0, 1), 1e-10);
        Plane z5 = new Plane(new Angles(0, 0, 5), new Angles(0, 0, 2), 1e-10);
        assertNull(z0.intersection(z5));
        assertNull(z0.intersect(new Geodesic(new Angles(0, 0, 1), new Angles(1, 1, 1), 1e-10)));
        assertNull(Plane.intersectPlanes(z0, z5, new Plane(new Angles(1, 0, 0), 1e-10)));

        assertThrows(MathArithmeticError.class, () -> new Plane(new Angles(0, 0, 0), 1e-10));
        // three points on one line span no plane
        assertThrows(MathArithmeticError.class,
                () -> new Plane(new Angles(0, 0, 0), new Angles(1, 1, 1), new Angles(2, 2, 2), 1e-10));
    }

    @Test
    void aPlaneIsTheSameSurfaceAsItsCopyAndItsFlip() {
        Plane z3 = new Plane(new Angles(0, 0, 3), new Angles(0, 0, 1), 1e-10);
        Plane flipped = z3.copy();
        flipped.flip();
        assertTrue(z3.isSameSurface(z3.copy()));
        assertTrue(z3.isSameSurface(flipped));
    }
}

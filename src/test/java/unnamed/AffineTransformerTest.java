package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Moving a plane and the outline drawn in its own (u, v) frame: a translation (AffineTransformer) and a
 * rotation about a centre (AffineTransformer2), each applied and then undone by its inverse.
 * The plane z = 0 has the frame axes u = (0, 1, 0), v = (0, 0, 1) x u = (-1, 0, 0).
 */
class AffineTransformerTest {

    private static final double TOL = 1e-9;


    /** The segment a (u, v) outline holds: {u0, v0, u1, v1}. */
    private static double[] ends(Segment4<NodeItem> outline) {
        List<BaseNode> parts = ((SplitSearchProblem) outline).getSubdivisions();
        assertEquals(1, parts.size());
        BaseNode s = parts.get(0);
        return new double[] {s.getStart().x, s.getStart().y, s.getEnd().x, s.getEnd().y};
    }

    @Test
    void translatesThePlaneAndShiftsItsOutlineInTheFrame() {
        Plane ground = new Plane(new Angles(0, 0, 1), 1e-10);
        Segment4<NodeItem> edge = new SplitSearchProblem(new Vector2(0, 0), new Vector2(4, 0), 1e-10);
        AffineTransformer move = new AffineTransformer(new Angles(1, 2, 3));

        PlaneTest.assertPoint(5, 7, 9, move.apply((Point<DefaultFactory>) new Angles(4, 5, 6)));
        Plane moved = move.apply((TagNames<DefaultFactory>) ground);
        PlaneTest.assertPoint(0, 0, 3, moved.getOrigin());
        PlaneTest.assertPoint(0, 1, 0, moved.getAxis1());

        // the shift (1, 2, 3) seen in the frame: u = 2, v = -1
        Segment4<NodeItem> image = move.apply(edge, ground, moved);
        double[] e = ends(image);
        assertEquals(2, e[0], 1e-6);
        assertEquals(-1, e[1], 1e-6);
        assertEquals(6, e[2], 1e-6);
        assertEquals(-1, e[3], 1e-6);

        // the opposite translation brings plane and outline back
        AffineTransformer back = new AffineTransformer(new Angles(-1, -2, -3));
        Plane restored = back.apply((TagNames<DefaultFactory>) moved);
        assertEquals(0, restored.signedDistance(new Angles(7, -3, 0)), TOL);
        double[] r = ends(back.apply(image, moved, restored));
        assertEquals(0, r[0], 1e-6);
        assertEquals(0, r[1], 1e-6);
        assertEquals(4, r[2], 1e-6);
        assertEquals(0, r[3], 1e-6);
    }

    @Test
    void rotatesAboutACentreAndTheInverseRotationUndoesIt() {
        // a quarter turn about the z axis through (1, 0, 0): (x, y, z) - c -> (y, -x, z)
        Angles centre = new Angles(1, 0, 0);
        AffineTransformer2 turn = new AffineTransformer2(centre, new Rotation(1, 0, 0, 1, true));
        AffineTransformer2 unturn = new AffineTransformer2(centre, new Rotation(1, 0, 0, -1, true));

        PlaneTest.assertPoint(1, -1, 5, turn.apply((Point<DefaultFactory>) new Angles(2, 0, 5)));

        Plane ground = new Plane(new Angles(0, 0, 1), 1e-10);
        Plane turned = turn.apply((TagNames<DefaultFactory>) ground);
        PlaneTest.assertPoint(0, 0, 1, turned.getNormal());
        PlaneTest.assertPoint(1, 0, 0, turned.getAxis1());
        PlaneTest.assertPoint(0, 1, 0, turned.getAxis2());

        // (u, v) is the point (-v, u, 0); turned it is (u + 1, v + 1, 0), in the new frame (u + 1, v + 1)
        Segment4<NodeItem> edge = new SplitSearchProblem(new Vector2(0, 0), new Vector2(4, 0), 1e-10);
        Segment4<NodeItem> image = turn.apply(edge, ground, turned);
        double[] e = ends(image);
        assertEquals(1, e[0], 1e-6);
        assertEquals(1, e[1], 1e-6);
        assertEquals(5, e[2], 1e-6);
        assertEquals(1, e[3], 1e-6);

        Plane back = unturn.apply((TagNames<DefaultFactory>) turned);
        PlaneTest.assertPoint(0, 1, 0, back.getAxis1());
        double[] r = ends(unturn.apply(image, turned, back));
        assertEquals(0, r[0], 1e-6);
        assertEquals(0, r[1], 1e-6);
        assertEquals(4, r[2], 1e-6);
        assertEquals(0, r[3], 1e-6);
    }
}

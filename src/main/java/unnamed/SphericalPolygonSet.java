/*
 * Computes the measure and barycentre of a spherical region from its partition tree. computeRegion
 * walks the tree with addCells, which keeps a list holding one inward pole per cut on the current
 * path. At each inside leaf, addCell finds the cell's vertices where pairs of those circles cross
 * inside every hemisphere. It then adds the cell's area and area-weighted direction into a
 * four-slot array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A region of the sphere, held as a partition tree cut by great circles (RotationalJoint). Its area and
 * centre are summed over its convex cells: each inside leaf is the meeting of the hemispheres that its
 * ancestors' circles bound.
 */
public class SphericalPolygonSet extends DecisionDiagram<SerializationProxy, Wrapper3> {

    /** The whole sphere. */
    public SphericalPolygonSet(double tolerance) {
        super(tolerance);
    }

    public SphericalPolygonSet(IntervalNode<SerializationProxy> tree, double tolerance) {
        super(tree, tolerance);
    }

    @Override
    public SphericalPolygonSet create(IntervalNode<SerializationProxy> tree) {
        return new SphericalPolygonSet(tree, getTolerance());
    }

    @Override
    public void computeRegion() {
        IntervalNode<SerializationProxy> root = getTree(false);
        // A tree with no cut is all inside (4π, the full sphere) or all outside, and neither has a
        // centre.
        if (root.getCut() == null) {
            setMeasure((Boolean) root.getAttribute() ? 4 * Math.PI : 0);
            assignRegion(GeoPoint.UNDEFINED);
            return;
        }
        // sum[0] gathers area and sum[1..3] the x, y, z of the weighted directions.
        double[] sum = new double[4];
        addCells(root, new ArrayList<Angles>(), sum);
        setMeasure(sum[0]);
        Angles centre = new Angles(sum[1], sum[2], sum[3]);
        // Weighted directions that cancel, as for two opposite hemispheres, leave a zero vector
        // and so no centre.
        assignRegion(centre.getNorm() == 0 ? GeoPoint.UNDEFINED : new GeoPoint(centre));
    }

    /** Adds the area (sum[0]) and the area-weighted centre (sum[1..3]) of each inside cell. */
    private void addCells(IntervalNode<SerializationProxy> node, List<Angles> inward, double[] sum) {
        if (node.getCut() == null) {
            if ((Boolean) node.getAttribute()) {
                addCell(inward, sum);
            }
            return;
        }
        // the minus side of a circle is the hemisphere around its pole
        Angles pole = RotationalJoint.firstOf((RotationalJoint) node.getCut().getHyperplane());
        // One list slot holds the pole for the minus subtree and is then negated for the plus
        // subtree, so the list mirrors the path. The final removal restores it for the caller.
        inward.add(pole);
        addCells(node.getMinus(), inward, sum);
        inward.set(inward.size() - 1, pole.negate());
        addCells(node.getPlus(), inward, sum);
        inward.remove(inward.size() - 1);
    }

    private void addCell(List<Angles> inward, double[] sum) {
        double tolerance = getTolerance();
        List<Angles> vertices = new ArrayList<Angles>();
        for (int i = 0; i < inward.size(); i++) {
            for (int j = i + 1; j < inward.size(); j++) {
                // Circles whose poles are nearly parallel give no crossing point. Otherwise the
                // crossings are ±w, and each is kept only if it lies in every hemisphere and is
                // not already a vertex.
                Angles w = Angles.crossProduct(inward.get(i), inward.get(j));
                if (w.getNorm() < tolerance) {
                    continue;
                }
                w = w.normalize();
                for (Angles v : new Angles[] {w, w.negate()}) {
                    if (inAll(v, inward, tolerance) && !near(v, vertices, tolerance)) {
                        vertices.add(v);
                    }
                }
            }
        }
        double area;
        Angles centre;
        if (vertices.isEmpty()) {
            // a hemisphere if all the circles are one, else nothing
            Angles n = inward.get(0);
            for (Angles other : inward) {
                if (Angles.angle(n, other) > tolerance) {
                    return;
                }
            }
            area = 2 * Math.PI;
            centre = n;
        } else if (vertices.size() == 2) {
            // a lune between the two outermost circles through the two vertices
            Angles axis = vertices.get(0);
            Angles e1 = axis.orthogonal();
            Angles e2 = Angles.crossProduct(axis, e1);
            double[] phi = new double[inward.size()];
            for (int i = 0; i < phi.length; i++) {
                phi[i] = Math.atan2(inward.get(i).dotProduct(e2), inward.get(i).dotProduct(e1));
            }
            Arrays.sort(phi);
            // The largest gap between sorted pole angles, counting the wrap from last to first,
            // leaves the spread the poles cover. The lune's angle is π minus that spread, and its
            // area is twice that angle. For poles at 0 and π/2: gap 3π/2, spread π/2, area π.
            double gap = phi[0] + 2 * Math.PI - phi[phi.length - 1];
            double start = phi[0];
            for (int i = 1; i < phi.length; i++) {
                if (phi[i] - phi[i - 1] > gap) {
                    gap = phi[i] - phi[i - 1];
                    start = phi[i];
                }
            }
            double spread = 2 * Math.PI - gap;
            area = 2 * Math.max(0, Math.PI - spread);
            // The centre is the direction at the middle of the poles' spread.
            double middle = start + spread / 2;
            centre = new Angles(Math.cos(middle), e1, Math.sin(middle), e2);
        } else {
            // a polygon: its vertices in turn around their mean, a fan of triangles, and the edges
            // weighted by their length along their inward poles
            Angles mean = Angles.ZERO;
            for (Angles v : vertices) {
                mean = mean.add(v);
            }
            final Angles c = mean.normalize();
            final Angles e1 = c.orthogonal();
            final Angles e2 = Angles.crossProduct(c, e1);
            // Sorting by angle around the normalised mean puts the vertices in order round the
            // convex cell.
            vertices.sort((a, b) -> Double.compare(Math.atan2(a.dotProduct(e2), a.dotProduct(e1)),
                                                   Math.atan2(b.dotProduct(e2), b.dotProduct(e1))));
            area = 0;
            centre = Angles.ZERO;
            int m = vertices.size();
            for (int i = 0; i < m; i++) {
                Angles a = vertices.get(i);
                Angles b = vertices.get((i + 1) % m);
                // A fan from vertex 0 covers the polygon. Each triangle's area is
                // 2·atan2(|v0·(a×b)|, 1 + v0·a + a·b + b·v0), and the first and last index are
                // skipped because they close no triangle.
                if (i > 0 && i < m - 1) {
                    Angles v0 = vertices.get(0);
                    double triple = Math.abs(v0.dotProduct(Angles.crossProduct(a, b)));
                    area += 2 * Math.atan2(triple, 1 + v0.dotProduct(a) + a.dotProduct(b) + b.dotProduct(v0));
                }
                Angles pole = Angles.crossProduct(a, b).normalize();
                // The edge pole is turned toward c so that every edge adds on the cell's side.
                if (pole.dotProduct(c) < 0) {
                    pole = pole.negate();
                }
                centre = new Angles(1, centre, Angles.angle(a, b), pole);
            }
        }
        // Degenerate cells add nothing, such as a lune whose spread reaches π or a flat polygon.
        if (area <= 0) {
            return;
        }
        Angles direction = centre.normalize();
        sum[0] += area;
        sum[1] += area * direction.getX();
        sum[2] += area * direction.getY();
        sum[3] += area * direction.getZ();
    }

    private static boolean inAll(Angles v, List<Angles> inward, double tolerance) {
        for (Angles n : inward) {
            // A point within tolerance of a boundary circle still counts as inside that
            // hemisphere.
            if (n.dotProduct(v) < -tolerance) {
                return false;
            }
        }
        return true;
    }

    private static boolean near(Angles v, List<Angles> points, double tolerance) {
        for (Angles p : points) {
            // Vertices within tolerance in angle are treated as one, so three circles through one
            // point yield it once.
            if (Angles.angle(v, p) <= tolerance) {
                return true;
            }
        }
        return false;
    }
}

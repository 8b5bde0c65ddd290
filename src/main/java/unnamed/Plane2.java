/*
 * A plane stored as a point (the inherited Vector33 coordinates) plus a normal, bound to XML by
 * field with normal as a required element. classify tests points against the normal within a
 * tolerance. The ray methods solve for the ray parameter, and addQuad writes a square of two
 * triangles centred on the point into a mesh.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Plane2 extends Vector33 implements Boundable {
    /**
     * Each constant passes through new Vector33() with the named axis as its normal; ORIGIN uses
     * UNIT_Z.
     */
    public static final Plane2 ORIGIN = new Plane2(new Vector33(), Vector33.UNIT_Z);
    public static final Plane2 UNIT_X = new Plane2(new Vector33(), Vector33.UNIT_X);
    public static final Plane2 UNIT_Y = new Plane2(new Vector33(), Vector33.UNIT_Y);



    public float intersect(TransformNode ray) {
        // Solves n·(o − p) + s·(n·dir) = 0, taking the ray's own coordinates as o. For a plane at
        // the origin with normal (0,0,1) and a ray at (0,0,5) heading (0,0,−1), n = 5 and d = −1,
        // which gives 5.
        final float t = -normal.dot(this);
        final float n = normal.dot(ray) + t;
        final float d = normal.dot(ray.vector);
        // Rays within float epsilon of parallel return −1 as a miss marker.
        if(MathUtil.abs(d) < 1.1920929e-07f) {
            return -1;
        } else {
            return -(n / d);
        }
    }



    @XmlElement(required = true)
    public Vector33 normal;

    public Selector classify(FieldElement3 verts, float in) {
        // Dots the unit direction toward verts with the normal and compares it with ±in, so with a
        // unit normal, in bounds a cosine rather than a distance.
        float result = verts.subtract(this).normalize().dot(normal);
        if(result < -in) {
            return Selector.BACK;
        } else if(result > in) {
            return Selector.FRONT;
        } else {
            return Selector.ON;
        }
    }


    public MeshBuilder createQuad(float size) {
        return addQuad(null, size);
    }


    public Vector33 reflect(Vector33 r) {
        Vector33 a;
        // Flips the normal when its dot with subtract(r) is negative, then steps from r along that
        // direction by r's distance to the plane.
        if(normal.dot(subtract(r)) < 0) {
            a = normal.negate();
        } else {
            a = normal;
        }
        return new TransformNode(r, a).pointAt(distanceTo(r));
    }

    @Override
    public String toString() {
        final StringBuffer result = new StringBuffer();
        result.append(ArgumentMessages.decode(""));
        result.append(super.toString());
        result.append(FormatString.decode(""));
        result.append(normal.toString());
        return result.toString();
    }

    public Plane2() {
        this.normal = Vector33.UNIT_Y.copy();
    }

    public MeshBuilder addQuad(MeshBuilder mesh, float size) {
        if(mesh == null) {
            mesh = new IndexedMesh(FormatString.decode(""), 4, 2);
        }
        // Half the side length scales both edge vectors.
        final float scale = size * 0.5f;

        // nudge the point when it lies along the up axis
        final FieldElement3 vector = isParallel(Vector33.UP, 0.01f) ? translate(0.01f, 0.01f, 0.01f) : this;
        final Vector33 v1 = vector.cross(normal).scale(scale);
        final Vector33 v2 = v1.minus(normal).scale(scale);

        final Vector33 p1 = add(v1).plus(v2);
        final Vector33 p2 = add(v1).subtract(v2);
        final Vector33 p3 = subtract(v1).subtract(v2);
        final Vector33 p4 = subtract(v1).plus(v2);

        // Both triangles share the p2–p4 diagonal, so together they cover the quad p1, p2, p3, p4.
        mesh.addTriangle(p1, p4, p2, null, null, null, null);
        mesh.addTriangle(p2, p4, p3, null, null, null, null);
        return mesh;
    }

    public float distanceTo(Vector33 p) {
        final float f = -normal.dot(p.subtract(this));
        // Adding f/|n|² times the normal reaches the foot of the perpendicular for any normal
        // length. For example, with normal (0,0,2), the point at the origin and p = (1,1,3): f =
        // −6, the step is (0,0,−3), the foot is (1,1,0) and the distance is 3.
        return p.add(normal.multiply(f / normal.lengthSquared())).distance(p);
    }

    public boolean isCoplanar(FieldElement3 vector) {
        return classify(vector, 1.1920929e-07f) == Selector.ON;
    }


    public FieldElement3 getIntersection(TransformNode ray) {
        final float a = normal.dot(ray.getDirection());
        // Only rays whose direction has a positive component along the normal produce a point;
        // parallel rays and rays heading against the normal return null, unlike intersect, which
        // accepts both signs.
        if(a > 1.1920929e-07f)    {
            float t = normal.dot(subtract(ray)) / a;
            return ray.pointAt(t);
        } else {
            return null;
        }
    }


    public Plane2(Vector33 vec, FieldElement3 direction) {
        super(vec);
        this.normal = direction.toVector();
    }


    public Plane2(Triangle t) {
        // Uses the triangle's centroid as the point and its computed normal as the normal.
        this(t.getCentroid(), t.computeNormal());
    }

}

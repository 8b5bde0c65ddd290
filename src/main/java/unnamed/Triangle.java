/*
 * Holds three corner vectors and optional texture coordinates, which stay null when the
 * three-argument constructor is used; the given vectors are stored, not copied. On these it
 * computes a normal from the cross product of two edges, the centroid as the mean of the corners,
 * and the closest point of the triangle to a given point. The closest point is found by testing in
 * turn which corner or edge region the point projects into.
 */
package unnamed;

/**
 * A triangle in space: its three corners and, where given, their texture coordinates.
 */
public class Triangle {

    public Vector33 vertexA, vertexB, vertexC;
    public Vector2 uvA, uvB, uvC;

    public Triangle() {
        this(new Vector33(), new Vector33(), new Vector33());
    }

    public Triangle(Vector33 vertexA, Vector33 vertexB, Vector33 vertexC) {
        this(vertexA, vertexB, vertexC, null, null, null);
    }

    public Triangle(Vector33 vertexA, Vector33 vertexB, Vector33 vertexC, Vector2 uvA, Vector2 uvB, Vector2 uvC) {
        this.vertexA = vertexA;
        this.vertexB = vertexB;
        this.vertexC = vertexC;
        this.uvA = uvA;
        this.uvB = uvB;
        this.uvC = uvC;
    }

    /** @return the unit normal, by the winding of the corners */
    public Vector33 computeNormal() {
        // (B−A)×(C−A) follows the winding A, B, C by the right-hand rule; swapping two corners
        // flips the normal.
        return vertexB.subtract(vertexA).cross(vertexC.subtract(vertexA)).normalize();
    }

    public Vector33 getCentroid() {
        // Corners (0,0,0), (3,0,0) and (0,3,0) give (1,1,0).
        return vertexA.add(vertexB).addInPlace(vertexC).scale(1f / 3);
    }

    /** @return the corners, in the array given where it holds three */
    public Vertex[] toChildArray(Vertex[] a) {
        if (a != null && a.length >= 3) {
            // Each corner is cast to Vertex, so a corner of another Vector33 type throws
            // ClassCastException.
            a[0] = (Vertex) vertexA;
            a[1] = (Vertex) vertexB;
            a[2] = (Vertex) vertexC;
            return a;
        }
        return new Vertex[] { (Vertex) vertexA, (Vertex) vertexB, (Vertex) vertexC };
    }

    /**
     * @return the point of the triangle nearest to the given point
     */
    public Vector33 nearestPoint(FieldElement3 p) {
        Vector33 ab = vertexB.subtract(vertexA);
        Vector33 ac = vertexC.subtract(vertexA);
        Vector33 ap = new Vector33(p).subtract(vertexA);
        float d1 = ab.dot(ap);
        float d2 = ac.dot(ap);
        // d1 and d2 project AP onto AB and AC; when both are non-positive, P lies beyond corner A,
        // and A is nearest.
        if (d1 <= 0 && d2 <= 0) {
            return vertexA.copy();
        }
        Vector33 bp = new Vector33(p).subtract(vertexB);
        float d3 = ab.dot(bp);
        float d4 = ac.dot(bp);
        // P lies beyond corner B along both edge directions, so B is nearest.
        if (d3 >= 0 && d4 <= d3) {
            return vertexB.copy();
        }
        float vc = d1 * d4 - d3 * d2;
        // With vc non-positive and P between A and B along AB, the nearest point is on edge AB.
        // For A=(0,0,0), B=(2,0,0), C=(0,2,0) and P=(1,−1,0): d1=2, d2=−2, d3=−2, d4=−2 and vc=−8,
        // giving A+0.5·AB=(1,0,0).
        if (vc <= 0 && d1 >= 0 && d3 <= 0) {
            return vertexA.add(ab.scale(d1 / (d1 - d3)));
        }
        Vector33 cp = new Vector33(p).subtract(vertexC);
        float d5 = ab.dot(cp);
        float d6 = ac.dot(cp);
        // P lies beyond corner C, so C is nearest.
        if (d6 >= 0 && d5 <= d6) {
            return vertexC.copy();
        }
        float vb = d5 * d2 - d1 * d6;
        // The same test as for edge AB, applied to edge AC with the parameter d2/(d2−d6).
        if (vb <= 0 && d2 >= 0 && d6 <= 0) {
            return vertexA.add(ac.scale(d2 / (d2 - d6)));
        }
        float va = d3 * d6 - d5 * d4;
        // The edge BC case, with the parameter measured from B towards C.
        if (va <= 0 && (d4 - d3) >= 0 && (d5 - d6) >= 0) {
            return vertexB.add(vertexC.subtract(vertexB).scale((d4 - d3) / ((d4 - d3) + (d5 - d6))));
        }
        // P projects inside the triangle; va, vb and vc are proportional to its barycentric
        // weights, and dividing by their sum gives A + v·AB + w·AC.
        float denom = 1f / (va + vb + vc);
        return vertexA.add(ab.scale(vb * denom)).addInPlace(ac.scale(vc * denom));
    }
}

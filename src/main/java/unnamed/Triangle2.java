package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * A triangle of the triangulation in {@link StateSet}: its vertices, its circumcenter, and its
 * neighbourhood to other triangles. Two triangles are the same only if they are the same object.
 */
public class Triangle2 extends Facet {

    private static long count = 0;

    private final long id = count++;
    private Vector4 circumcenter = null;

    public Triangle2(Vector4... vertices) {
        this(Arrays.asList(vertices));
    }

    public Triangle2(Collection<? extends Vector4> vertices) {
        super(vertices);
        if (size() != vertices.size()) {
            throw new IllegalArgumentException(String.valueOf(vertices));
        }
    }

    public Vector4 getVertex(int i) {
        return get(i);
    }

    /** @return a vertex other than the given one */
    public Vector4 opposite(Vector4 excluded) {
        return vertexNotIn(excluded);
    }

    /** @return the vertex that is neither of the two given ones */
    public Vector4 pivot(Vector4 first, Vector4 second) {
        return vertexNotIn(first, second);
    }

    private Vector4 vertexNotIn(Vector4... excluded) {
        Collection<Vector4> skip = Arrays.asList(excluded);
        for (Vector4 vertex : this) {
            if (!skip.contains(vertex)) {
                return vertex;
            }
        }
        throw new IllegalArgumentException(String.valueOf(skip));
    }

    /** @return the side of this triangle that does not hold the given vertex */
    public Facet edgeFor(Vector4 vertex) {
        Facet facet = new Facet(this);
        if (!facet.remove(vertex)) {
            throw new IllegalArgumentException(String.valueOf(vertex));
        }
        return facet;
    }

    /** @return whether the two triangles share a side */
    public boolean adjacentTo(Triangle2 other) {
        int notShared = 0;
        for (Vector4 vertex : this) {
            if (!other.contains(vertex)) {
                notShared++;
            }
        }
        return notShared == 1;
    }

    public Vector4 circumcenter() {
        if (circumcenter == null) {
            circumcenter = Vector4.solve(toArray(new Vector4[0]));
        }
        return circumcenter;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }
}

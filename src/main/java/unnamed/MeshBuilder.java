package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A mesh of triangles that is built one triangle at a time.
 */
public abstract class MeshBuilder extends Context {

    protected final List<Vertex> vertices = new ArrayList<Vertex>();
    protected final List<Triangle> faces = new ArrayList<Triangle>();

    protected MeshBuilder() {
        this(null, 0, 0);
    }

    protected MeshBuilder(String name, int numVertices, int numFaces) {
        init(name, numVertices, numFaces);
    }

    /** @return the vertex at the position, a new one or one the mesh holds already */
    protected abstract Vertex vertexFor(Vector33 position);

    @Override
    public MeshBuilder init(String name, int numVertices, int numFaces) {
        this.name = name;
        vertices.clear();
        faces.clear();
        return this;
    }

    @Override
    public MeshBuilder addTriangle(Vector33 a, Vector33 b, Vector33 c) {
        return addTriangle(a, b, c, null, null, null, null);
    }

    /**
     * Adds a triangle; where a normal is given that disagrees with the winding, the winding is turned.
     */
    public MeshBuilder addTriangle(Vector33 a, Vector33 b, Vector33 c, Vector33 normal, Vector2 uvA, Vector2 uvB,
        Vector2 uvC) {
        Vertex va = vertexFor(a);
        Vertex vb = vertexFor(b);
        Vertex vc = vertexFor(c);
        if (va == vb || vb == vc || vc == va) {
            return this;
        }
        Triangle face = new Triangle(va, vb, vc, uvA, uvB, uvC);
        if (normal != null && face.computeNormal().dot(normal) < 0) {
            face = new Triangle(va, vc, vb, uvA, uvC, uvB);
        }
        faces.add(face);
        return this;
    }

    @Override
    public MeshBuilder finish() {
        return this;
    }

    @Override
    public Collection<Vertex> getAll() {
        return getItems();
    }

    /** @return the vertices of the mesh */
    public List<Vertex> getItems() {
        return vertices;
    }
}

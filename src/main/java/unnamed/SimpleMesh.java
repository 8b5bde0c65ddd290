package unnamed;

/**
 * A mesh that keeps a vertex of its own for each corner of each triangle.
 */
public class SimpleMesh extends MeshBuilder {

    public SimpleMesh() {
    }

    public SimpleMesh(String name, int numVertices, int numFaces) {
        super(name, numVertices, numFaces);
    }

    @Override
    protected Vertex vertexFor(Vector33 position) {
        Vertex v = new Vertex(position, vertices.size());
        vertices.add(v);
        return v;
    }
}

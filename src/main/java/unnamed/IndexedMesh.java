/*
 * vertexFor looks the position up in a hash map and creates, numbers by list size and appends a
 * Vertex only when none is found.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A mesh that shares one vertex among all triangles that meet at its position.
 */
public class IndexedMesh extends MeshBuilder {

    private final Map<Vector33, Vertex> index = new HashMap<Vector33, Vertex>();

    public IndexedMesh() {
    }

    public IndexedMesh(String name, int numVertices, int numFaces) {
        super(name, numVertices, numFaces);
    }

    @Override
    public IndexedMesh init(String name, int numVertices, int numFaces) {
        super.init(name, numVertices, numFaces);
        // The field is still null while a superclass constructor runs, since field initializers
        // run after it, so an init call from there skips the clear.
        if (index != null) {
            index.clear();
        }
        return this;
    }

    @Override
    protected Vertex vertexFor(Vector33 position) {
        Vertex v = index.get(position);
        if (v == null) {
            v = new Vertex(position, vertices.size());
            index.put(v, v);
            vertices.add(v);
        }
        return v;
    }
}

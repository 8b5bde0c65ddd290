package unnamed;

/**
 * A vertex of a mesh: a position and its index in the mesh.
 */
public class Vertex extends Vector33 {

    public final int id;

    public Vertex(FieldElement3 position, int id) {
        super(position);
        this.id = id;
    }
}

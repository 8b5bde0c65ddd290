/*
 * Links two GraphAgent endpoints and keeps a list of StatementBlock vertices that refer to it, so
 * the edge can remove itself from the endpoints' links and from each vertex's statements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Edge extends Edge2 {

    public final int index;

    public List<StatementBlock> vertices = new ArrayList<>(2);

    /**
     * Compares by identity and returns the endpoint other than v, or null when v is neither
     * endpoint.
     */
    public GraphAgent opposite(GraphAgent v) {
        if (start == v) {
            return (GraphAgent) end;
        }
        else if (end == v) {
            return (GraphAgent) start;
        }

        return null;
    }

    /**
     * Removes this edge from every listed vertex and from both endpoints, but leaves its own
     * vertices list unchanged.
     */
    public void detach() {
        for (StatementBlock vertex : this.vertices) {
            vertex.statements.remove(this);
        }
        ((GraphAgent) start).links.remove(this);
        ((GraphAgent) end).links.remove(this);
    }

    public Edge addVertex(StatementBlock vertex) {
        this.vertices.add(vertex);
        return this;
    }

    /**
     * Returns the live list, so changes made through it affect this edge directly.
     */
    public List<StatementBlock> getVertices() {
        return this.vertices;
    }

    @Override
    public String toString() {
        return ImageHeader.decode("") + this.index + EncoderStream.j("") + super.toString() + ImageHeader.decode("") + this.vertices.size();
    }

    public Edge(GraphAgent start, GraphAgent end, StatementBlock vertex, int index) {
        super(start, end);
        this.index = index;

        this.addVertex(vertex);
    }
}

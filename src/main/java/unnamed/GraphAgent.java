package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GraphAgent extends Agent {

    /**
     * List of all the edges connected to this node.
     */
    public List<Edge> links = new ArrayList<Edge>(4);

    /**
     * @return A list of nodes that this node shares an edge with.
     */
    public List<GraphAgent> getNeighbours() {
        final List<GraphAgent> neighbours = new ArrayList<GraphAgent>(links.size());
        for (final Edge e : links) {
            neighbours.add(e.opposite(this));
        }
        return neighbours;
    }

    public void addLink(Edge e) {
        links.add(e);
    }


    /**
     * @param f     The field to query.
     * @param acuIn Lowers the threshold a neighbour's value must exceed.
     * @return The neighbour with the highest value above the threshold, null if none.
     */
    public GraphAgent findBestNeighbour(FieldElement3 f, float acuIn) {
        GraphAgent best = null;
        final float acu = 1.0f - acuIn;
        float bestValue = acu;
        for (final GraphAgent nb : getNeighbours()) {
            final float value = nb.subtract(this).normalize().dot(f);
            if (value > bestValue) {
                best = nb;
                bestValue = value;
            }
        }
        return best;
    }

    public GraphAgent(Vector33 position, int age) {
        super(position, age);
    }

    @Override
    public String toString() {
        return position + FloatRange.decodeText("") + id + "," + age + "," + energy + "}";
    }


    public void removeLink(Edge e) {
        links.remove(e);
    }
}

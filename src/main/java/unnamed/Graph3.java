/*
 * Keeps an undirected graph as a map from each node to its set of neighbours; every edge is stored
 * in both endpoints' sets, and removing a node clears it from both sides.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An undirected graph: each node with the set of its neighbours.
 */
public class Graph3<N> {

    private final Map<N, Set<N>> neighbours = new HashMap<N, Set<N>>();
    /**
     * A live read-only view of the map's keys, so later additions and removals show through it.
     */
    private final Set<N> nodes = Collections.unmodifiableSet(neighbours.keySet());

    public void addNode(N node) {
        // Adding a node already present keeps its edges.
        if (!neighbours.containsKey(node)) {
            neighbours.put(node, new HashSet<N>());
        }
    }

    public void addEdge(N a, N b) {
        if (!neighbours.containsKey(a) || !neighbours.containsKey(b)) {
            // Names the missing node: a where a is absent, else b.
            throw new IllegalArgumentException(String.valueOf(neighbours.containsKey(a) ? b : a));
        }
        neighbours.get(a).add(b);
        neighbours.get(b).add(a);
    }

    public void removeNode(N node) {
        Set<N> around = neighbours.remove(node);
        if (around == null) {
            throw new IllegalArgumentException(String.valueOf(node));
        }
        // A self-loop is dropped first, because neighbours.get(node) would now return null.
        around.remove(node);
        for (N other : around) {
            neighbours.get(other).remove(node);
        }
    }

    public Set<N> getNeighbors(N node) {
        return Collections.unmodifiableSet(neighbours.get(node));
    }

    public Set<N> getNodes() {
        return nodes;
    }
}

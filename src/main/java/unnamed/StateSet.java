/*
 * Set of Triangle2 cells kept as the nodes of a neighbour graph. include first walks the graph to
 * a triangle that accepts the new point. It then collects the connected region the point's
 * orientation test reaches, deletes that region and fans new triangles from the region's border to
 * the point. findSuitable, findExit and orbit walk the same adjacency, so they rely on the edges
 * that merge rebuilds. The set view (iterator, contains, size) reads the graph's nodes directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class StateSet extends AbstractSet<Triangle2> {
    /**
     * Edges join triangles for which adjacentTo holds; merge adds edges only for the triangles it
     * creates.
     */
    private Graph3<Triangle2> graph;
    /**
     * Starting point for findSuitable; after each include it is replaced by one of the newly
     * created triangles.
     */
    private Triangle2 root = null;

    /**
     * Breadth-first search from start. Triangles for which orientation returns 1 are dropped and
     * their neighbours are not explored through them, so the result is the connected region around
     * start that passes the test.
     */
    private Set<Triangle2> collectReachable(Vector4 target, Triangle2 start) {
        Set<Triangle2> reachable = new HashSet<Triangle2>();
        Queue<Triangle2> queue = new LinkedList<Triangle2>();
        Set<Triangle2> visited = new HashSet<Triangle2>();
        queue.add(start);
        visited.add(start);
        while (!queue.isEmpty()) {
            start = queue.remove();
            // The start triangle is tested too, so the result can be empty, and merge then creates
            // nothing.
            if (target.orientation(start.toArray(new Vector4[]{})) == 1)
                continue;
            reachable.add(start);
            for (Triangle2 next : graph.getNeighbors(start)) {
                if (visited.contains(next))
                    continue;
                visited.add(next);
                queue.add(next);
            }
        }
        return reachable;
    }

    public Set<Triangle2> neighbors(Triangle2 a) {
        return graph.getNeighbors(a);
    }

    public StateSet(Triangle2 start) {
        graph = new Graph3();
        graph.addNode(start);
        this.root = start;
    }

    @Override
    public Iterator<Triangle2> iterator() {
        return graph.getNodes().iterator();
    }

    @Override
    public boolean contains(Object value) {
        return graph.getNodes().contains(value);
    }

    /**
     * Replaces the group with a fan of triangles from target to the group's border and returns one
     * of them.
     */
    private Triangle2 merge(Vector4 target, Set<Triangle2> group) {
        Set<Facet> edge = new HashSet<Facet>();
        Set<Triangle2> outer = new HashSet<Triangle2>();

        // collect neighbours and the boundary facets of the group
        for (Triangle2 tri : group) {
            outer.addAll(neighbors(tri));
            for (Vector4 side : tri) {
                Facet adjacent = tri.edgeFor(side);
                // Facets are toggled: a facet shared by two group triangles is seen twice and
                // cancels out. For example, two triangles sharing one facet leave 4 of their 6
                // facets.
                if (edge.contains(adjacent)) {
                    edge.remove(adjacent);
                } else {
                    edge.add(adjacent);
                }
            }
        }

        // keep only the neighbours outside the group
        outer.removeAll(group);

        // remove inners
        for (Triangle2 tri : group) {
            graph.removeNode(tri);
        }

        // fill in the border
        Set<Triangle2> inserted = new HashSet<Triangle2>();
        for (Facet facet : edge) {
            // The facet is extended in place with target, so each border facet becomes a new
            // triangle through the point.
            facet.add(target);
            Triangle2 triangle =  new Triangle2(facet);
            graph.addNode(triangle);
            inserted.add(triangle);
        }
        // New triangles are candidates for each other too, since neighbouring fan triangles share
        // a facet through target.
        outer.addAll(inserted);

        // link the new triangles to adjacent ones
        for (Triangle2 tri : inserted) {
            for (Triangle2 candidate : outer) {
                if (tri.adjacentTo(candidate))
                    graph.addEdge(tri, candidate);
            }
        }
        // The returned triangle is arbitrary; with an empty border, next throws
        // NoSuchElementException.
        return inserted.iterator().next();
    }

    /**
     * Walks from the last character toward the first, XORing characters alternately with two fixed
     * keys and writing each back at its own index. Character order is kept, and which key a
     * character gets depends on its distance from the end.
     */
    public static String xorReverse(Object o) {
        Object value = o;
        int unusedKey = 0x28 ^ 0x2;
        String text;
        int length = (text = (String) value).length();
        char[] result = new char[length];
        int keyOdd = 0x10 ^ 0x1;
        int pos;
        int cursor = pos = length - 1;
        int keyEven = 0x40 ^ 0xA;
        while (cursor >= 0) {
            int index = pos;
            char ch = text.charAt(index);
            pos--;
            result[index] = (char) (ch ^ keyEven);
            if (pos < 0) {
                break;
            }
            int index2 = pos;
            pos--;
            result[index2] = (char) (text.charAt(index2) ^ keyOdd);
            cursor = pos;
        }
        return new String(result);
    }

    /**
     * Throws when no triangle accepts target, and returns without change when target is already a
     * vertex of the found triangle.
     */
    public void include(Vector4 target) {
        Triangle2 found = findSuitable(target);
        if (found == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // skip if already contained
        if (found.contains(target)) {
            return;
        }
        Set<Triangle2> reachable = collectReachable(target, found);
        root = merge(target, reachable);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + size()
                + TextDecoder.decode("");
    }

    /**
     * Collects the triangles around target, starting at start, which must contain target. The loop
     * ends only when the walk comes back to the first triangle.
     */
    public List<Triangle2> orbit(Vector4 target, Triangle2 start) {
        if (!start.contains(target)) {
            throw new IllegalArgumentException(TextDecoder.decode(""));
        }
        List<Triangle2> result = new ArrayList<Triangle2>();
        Triangle2 first = start;
        Vector4 b = start.opposite(target);
        do {
            result.add(start);
            Triangle2 previous = start;
            // Steps across the facet opposite b; pivot then picks the next vertex to step away
            // from.
            start = findExit(b, start);
            b = previous.pivot(target, b);
        } while (start != first);
        return result;
    }

    /**
     * Returns a triangle for which firstPositive finds no vertex, or null. It first walks from
     * root across the facet opposite each returned vertex, and falls back to scanning every
     * triangle.
     */
    public Triangle2 findSuitable(Vector4 target) {
        Triangle2 current = root;
        // A root no longer in the graph is not used; the full scan below then does the work.
        if (!contains(current)) {
            current = null;
        }
        Set<Triangle2> visited = new HashSet<Triangle2>();
        Vector4 b;
        for (; current != null; current =  findExit(b, current)) {
            // Revisiting a triangle means the walk is cycling, so it stops and falls back to the
            // scan.
            if (visited.contains(current)) {
                System.out.println(TextDecoder.decode(""));
                break;
            }
            visited.add(current);
            b = target.firstPositive(current.toArray(new Vector4[]{}));
            if (b == null) {
                return current;
            }
        }
        System.out.println(StringDecoder.decode("")
                + target);
        for (Triangle2 candidate : this) {
            b = target.firstPositive(candidate.toArray(new Vector4[]{}));
            if (b == null) {
                return candidate;
            }
        }
        System.out.println(TextDecoder.decode("") + target);
        return null;
    }

    @Override
    public int size() {
        return graph.getNodes().size();
    }

    /**
     * Returns the first neighbour that lacks target, i.e. the triangle across the facet opposite
     * that vertex, or null when there is none. The choice depends on set iteration order when
     * several neighbours qualify.
     */
    public Triangle2 findExit(Vector4 target, Triangle2 start) {
        if (!start.contains(target)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        for (Triangle2 tri : graph.getNeighbors(start)) {
            if (!tri.contains(target)) {
                return tri;
            }
        }
        return null;
    }

    /**
     * These three helpers return their argument cast to String; any other type throws
     * ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}

package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A small set of points kept in insertion order; two facets with the same points are equal.
 * A facet of a triangle and one more point make a new {@link Triangle2}.
 */
public class Facet extends AbstractSet<Vector4> {

    private final ArrayList<Vector4> items;

    public Facet() {
        items = new ArrayList<Vector4>();
    }

    public Facet(Collection<? extends Vector4> points) {
        items = new ArrayList<Vector4>(points.size());
        for (Vector4 point : points) {
            if (!items.contains(point)) {
                items.add(point);
            }
        }
    }

    public Vector4 get(int i) {
        return items.get(i);
    }

    @Override
    public boolean add(Vector4 point) {
        if (items.contains(point)) {
            return false;
        }
        return items.add(point);
    }

    @Override
    public Iterator<Vector4> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}

package unnamed;

import java.util.List;

/**
 * A way to find the points at which an edge of a mesh is split.
 */
public abstract class AbstractMutable {

    /** @return the points, in order from the edge's start, at which the edge is split */
    public abstract List<Vector33> provideSingle(Edge edge);
}

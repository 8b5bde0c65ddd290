package unnamed;

/**
 * A segment of a line of the plane, from its start to its end; an end is null where the segment runs
 * to infinity (PolygonalRegion, SplitSearchProblem).
 */
public class BaseNode {

    private final Vector2 start;
    private final Vector2 end;
    private final SplitBoundary line;

    public BaseNode(Vector2 start, Vector2 end, SplitBoundary line) {
        this.start = start;
        this.end = end;
        this.line = line;
    }

    public Vector2 getStart() {
        return start;
    }

    public Vector2 getEnd() {
        return end;
    }

    public SplitBoundary getLine() {
        return line;
    }
}

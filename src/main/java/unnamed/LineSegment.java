package unnamed;

/**
 * A line segment in the plane between two points.
 */
public class LineSegment {

    public Vector2 start;
    public Vector2 end;

    public LineSegment(Vector2 start, Vector2 end) {
        this.start = start;
        this.end = end;
    }
}

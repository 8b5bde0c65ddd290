package unnamed;

/**
 * A line segment in space between two points.
 */
public class Edge2 {

    public Vector33 start;
    public Vector33 end;

    public Edge2(Vector33 start, Vector33 end) {
        this.start = start;
        this.end = end;
    }

    public Edge2 copy() {
        return new Edge2(start.copy(), end.copy());
    }

    /** @return the midpoint of the segment */
    public Vector33 getVector() {
        return start.lerpTo(end, 0.5f);
    }

    /** @return the length of the segment */
    public float getValue() {
        return start.distance(end);
    }
}

package unnamed;

/**
 * The indices from a start to an end, by an increment.
 */
public class Series {
    public final int start;
    public final int end;
    public final int delta;

    public Series(int start, int end, int delta) {
        this.start = start;
        this.end = end;
        this.delta = delta;
    }
}

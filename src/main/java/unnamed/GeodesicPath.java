package unnamed;

/**
 * A part of a line of space: the line and the set of intervals of its abscissas that the part covers
 * (Geodesic.toPath gives the whole line).
 */
public class GeodesicPath {

    private final Geodesic line;
    private final IntervalTree remainingRegion;

    public GeodesicPath(Geodesic line, IntervalTree remainingRegion) {
        this.line = line;
        this.remainingRegion = remainingRegion;
    }

    public Geodesic getLine() {
        return line;
    }

    public IntervalTree getRemainingRegion() {
        return remainingRegion;
    }
}

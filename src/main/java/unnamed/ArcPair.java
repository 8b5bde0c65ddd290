package unnamed;

/**
 * The parts of an ArcSet outside (first) and inside (second) an arc; either is null when empty
 * (ArcSet.intersect).
 */
public class ArcPair {

    private final ArcSet first;
    private final ArcSet second;

    public ArcPair(ArcSet first, ArcSet second) {
        this.first = first;
        this.second = second;
    }

    public ArcSet getFirst() {
        return first;
    }

    public ArcSet getSecond() {
        return second;
    }
}

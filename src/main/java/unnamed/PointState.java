package unnamed;

/**
 * The state of a point while DBSCAN walks the points.
 */
public enum PointState {

    /** The point has too few neighbours to start a cluster. */
    NOISE,

    /** The point belongs to a cluster. */
    VISITED
}

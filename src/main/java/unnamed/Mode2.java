package unnamed;

/**
 * What k-means does with a cluster that has lost all its points: which point becomes its new center.
 */
public enum Mode2 {

    /** The point farthest from the center of its cluster. */
    FARTHEST_POINT,

    /** A random point of the largest cluster. */
    LARGEST_CLUSTER,

    /** A random point of the cluster whose distances to its center vary most. */
    LARGEST_VARIANCE
}

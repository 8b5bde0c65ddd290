package unnamed;

/**
 * Thrown by a clusterer that can not go on, e.g. when a cluster is left empty.
 */
public class ClusteringException extends MathException {

    private static final long serialVersionUID = 1L;

    public ClusteringException(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}

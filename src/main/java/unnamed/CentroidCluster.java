package unnamed;

/**
 * A cluster with a center point, as k-means builds it.
 */
public class CentroidCluster<T extends Point2> extends Cluster<T> {

	private static final long serialVersionUID = -3075288519071812288L;

	private final Point2 center;

	public CentroidCluster(final Point2 center) {
		this.center = center;
	}

	public Point2 getCenter() {
		return center;
	}
}

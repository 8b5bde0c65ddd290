package unnamed;

/**
 * What a PointFitter builds from a set of points of the plane: the points that bound them, in order.
 */
public class FitResult {

	private final PlanarPoint[] vertices;

	public FitResult(PlanarPoint[] vertices) {
		this.vertices = vertices.clone();
	}

	public PlanarPoint[] getVertices() {
		return vertices.clone();
	}
}

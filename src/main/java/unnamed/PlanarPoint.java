package unnamed;

/**
 * A point of the plane (NodeItem space), by its two coordinates: the in-plane coordinates that a Plane
 * gives for a point of space.
 */
public class PlanarPoint implements Point<NodeItem> {

	private static final long serialVersionUID = 20140225L;

	private final double u;
	private final double v;

	public PlanarPoint(double u, double v) {
		this.u = u;
		this.v = v;
	}

	public double getU() {
		return u;
	}

	public double getV() {
		return v;
	}

	@Override
	public Bound getSpace() {
		return NodeItem.getInstance();
	}

	@Override
	public double distanceTo(Point<NodeItem> p) {
		PlanarPoint q = (PlanarPoint) p;
		return Math.hypot(q.u - u, q.v - v);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof PlanarPoint) {
			PlanarPoint q = (PlanarPoint) other;
			return u == q.u && v == q.v;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * Double.hashCode(u) + Double.hashCode(v);
	}
}

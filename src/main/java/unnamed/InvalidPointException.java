package unnamed;

/**
 * Thrown when a set of points cannot be fitted (PointFitter).
 */
public class InvalidPointException extends IllegalStateException {

	private static final long serialVersionUID = 20140225L;

	public InvalidPointException() {
		super();
	}
}

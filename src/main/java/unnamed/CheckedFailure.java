package unnamed;

/**
 * Thrown when a space of one dimension has no space of a lower dimension.
 */
public class CheckedFailure extends Exception {

	private static final long serialVersionUID = 20140225L;

	public CheckedFailure() {
		super();
	}
}

/*
 * A MathException fixed to the DEFAULT_FAILURE error code that takes no arguments.
 */
package unnamed;

public class DefaultFailure extends MathException {
	private static final long VERSION_ID = -3044253632189082760L;

	public DefaultFailure() {
		super(ErrorCode.DEFAULT_FAILURE);
	}
}

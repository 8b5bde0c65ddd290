/*
 * An IntVisitor that throws LimitExceededException carrying the value it receives.
 */
package unnamed;

public class ThrowingHandler implements IntVisitor {

	private ThrowingHandler() { }

	public ThrowingHandler(HandlerAccess access) {
		this();
	}

	@Override
	public void accept(int param) {
		throw new LimitExceededException(param);
	}

}

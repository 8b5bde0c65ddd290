package unnamed;

public class ThrowingHandler implements IntVisitor {

	private ThrowingHandler() { }

	@Override
	public void accept(int param) {
		throw new LimitExceededException(param);
	}

}

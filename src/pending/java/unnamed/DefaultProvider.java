package unnamed;

public final class DefaultProvider extends FunctionProvider {
	private static final VectorFunction DEFAULT_FUNCTION = new SquaredNormFunction();
	@Override
	public VectorFunction getDefault() {
		return DEFAULT_FUNCTION;
	}
}

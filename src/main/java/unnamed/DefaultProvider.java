/*
 * Supplies as its handler a method reference to apply on one shared SquaredNormFunction instance.
 */
package unnamed;

public final class DefaultProvider extends HandlerProvider {
	private static final BinaryDoubleOp DEFAULT_FUNCTION = new SquaredNormFunction();
	@Override
	public BinaryFunction getHandler() {
		return DEFAULT_FUNCTION::apply;
	}
}

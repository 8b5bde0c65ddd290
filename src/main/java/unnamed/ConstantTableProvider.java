/*
 * Returns the same TypeCode4 constant for every side and square.
 */
package unnamed;

public final class ConstantTableProvider extends VarargsFunction {

	public Value at(final int side, final int square) {
		return TypeCode4.FORTY_TWO;
	}

}

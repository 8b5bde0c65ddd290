package unnamed;

public final class ConstantTableProvider extends VarargsFunction {

	public Value getTable(final int side, final int square) {
		return TypeCode4.FORTY_TWO;
	}

}

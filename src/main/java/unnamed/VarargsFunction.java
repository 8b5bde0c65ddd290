package unnamed;

/**
 * Base class for functions which take no arguments.
 */
public abstract class VarargsFunction implements Resolver3 {


	/**
	 * Evaluates this function.
	 */
	public final Value apply(Value[] args, int srcRowIndex, int srcColumnIndex) {
		if (args.length != 0) {
			return TypeCode4.FIFTEEN;
		}
		return at(srcRowIndex, srcColumnIndex);
	}

}

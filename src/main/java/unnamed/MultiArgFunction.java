/*
 * Routes an argument array to the one- or two-argument evaluate; any other count, including zero,
 * returns TypeCode4.FIFTEEN.
 */
package unnamed;

public abstract class MultiArgFunction implements Combiner, FixedArityFunction {

	public final Value apply(Value args[], int varIndex, int columnIndex) {
		switch(args.length) {
			case 1:
				return evaluate(varIndex, columnIndex, args[0]);
			case 2:
				return evaluate(varIndex, columnIndex, args[0], args[1]);
			default:
				return TypeCode4.FIFTEEN;
		}
	}

}

/*
 * Funnels the general apply call into combineOne: a single argument is passed on with both ints,
 * while any other argument count returns TypeCode4.FIFTEEN.
 */
package unnamed;

public abstract class AbstractCombiner implements Combiner {
  public final Value apply(Value[] args, int remainingArgs, int numberOfArguments) {
    if (args.length != 1) {
      return TypeCode4.FIFTEEN;
    } else {
      return combineOne(remainingArgs, numberOfArguments, args[0]);
    }
  }

  public abstract Value combineOne(int row, int column, Value arg);
}

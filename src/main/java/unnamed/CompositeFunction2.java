/*
 * Builds a function of x by evaluating two inner functions at the same x and merging their two
 * results with a binary operation.
 */
package unnamed;

public final class CompositeFunction2 implements UnaryDoubleFunction {

  public final BinaryDoubleOp combiner;
  public final UnaryDoubleFunction second;
  public final UnaryDoubleFunction first;

  public CompositeFunction2(
      final BinaryDoubleOp combiner,
      final UnaryDoubleFunction first,
      final UnaryDoubleFunction second) {
    this.combiner = combiner;
    this.first = first;
    this.second = second;
  }

  public double evaluate(double x) {
    // The first function's result is the combiner's left operand and the second's the right,
    // though the constructor takes them in combiner, first, second order.
    return combiner.apply(first.evaluate(x), second.evaluate(x));
  }
}

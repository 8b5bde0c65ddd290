/*
 * Declares a two-argument int operation that transforms values and tests acceptance against
 * targets.
 */
package unnamed;

public interface BinaryPredicateOp extends BinaryOp {

    int ARITY = 2;

    int IDENTITY_VALUE = 0;

    int transform(final int value);

    boolean accepts(final int val,
                    final int target);

}

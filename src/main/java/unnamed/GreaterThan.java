/*
 * Evaluates a greater-than test over two child expressions, passing NO_VALUE through, treating a
 * null operand as false and otherwise comparing with compareValues.
 */
package unnamed;

public final class GreaterThan extends ComparisonExpression {

    public GreaterThan(int sourceLocation) {
        super(sourceLocation);
    }

    @Override
    public Object evaluateWith(ChangeTrackingWrapper gc) throws ProcessingException3 {
        // The left operand is evaluated first, and the right one is never evaluated when the left
        // is NO_VALUE or null.
        Object a = children[0].evaluateWith(gc);

        if (a == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;

        } else if (a == null) {
            return Boolean.FALSE;

        }

        Object b = children[1].evaluateWith(gc);

        if (b == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;

        } else if (b == null) {
            return Boolean.FALSE;

        }

        // Only a strictly positive compareValues result counts as true, so equal operands give
        // FALSE.
        return compareValues(a, b) > 0 ? Boolean.TRUE : Boolean.FALSE;

    }

}

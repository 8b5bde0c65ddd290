/*
 * Tests whether the first child's value is less than or equal to the second's. NO_VALUE from
 * either side is passed on, and the right child is not evaluated when the left one gives NO_VALUE.
 * The same reference, including both null, counts as true and a single null as false. Anything
 * else is decided by compareValues.
 */
package unnamed;

public final class LessOrEqualExpr extends ComparisonExpression {

    @Override
    public Object evaluateWith(ChangeTrackingWrapper record)
        throws ProcessingException3
    {
        final Object lhs = this.children[0].evaluateWith(record);

        if (lhs == SettingsBase.NO_VALUE)
        {
            return SettingsBase.NO_VALUE;
        }

        final Object rhs = this.children[1].evaluateWith(record);

        if (rhs == SettingsBase.NO_VALUE)
        {
            return SettingsBase.NO_VALUE;
        }

        if (lhs == rhs)
        {
            return Boolean.TRUE;
        }

        if (lhs == null || rhs == null)
        {
            return Boolean.FALSE;
        }

        return compareValues ( lhs, rhs) <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public LessOrEqualExpr(int typeId) {
        super(typeId);
    }

}

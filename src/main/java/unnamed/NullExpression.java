/*
 * Expression node that gives null both as its value and as its resolved type, whatever the
 * context. The operator is only passed on to the superclass.
 */
package unnamed;

/**
 * The null literal.
 *
 */
public final class NullExpression
    extends TreeNode3 {


    /**
     * Create a literal expression.
     *
     */
    public NullExpression(int operator) {
        super(operator);
    }


    /**
     * {@inheritDoc}
     *
     */
    @Override
    public Object evaluateWith(ChangeTrackingWrapper context)
    throws ProcessingException3 {
        return null;
    }


    /**
     * {@inheritDoc}
     *
     */
    @Override
    public Class resolveType(ChangeTrackingWrapper context) throws ProcessingException3 {
        return null;
    }


}

/*
 * Logical negation node whose result type is always Boolean; evaluation negates its first child's
 * value after converting it with asBoolean.
 */
package unnamed;

/**
 * NOT expression (one argument, boolean operand).
 *
 */
public final class NotExpression extends TreeNode3 {

    public NotExpression(final int tokenId) {
        super(tokenId);
    }

    @Override
    public Object evaluateWith(final ChangeTrackingWrapper settings)
            throws ProcessingException3 {
        final Object result = children[0].evaluateWith(settings);
        // A missing operand stays missing instead of being negated into a boolean.
        if (result == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;
        }

        final Boolean boolResult = asBoolean(result);
        
        return !boolResult;
    }
    
    @Override
    public Class resolveType(final ChangeTrackingWrapper settings)
            throws ProcessingException3 {
      return Boolean.class;
    }

}

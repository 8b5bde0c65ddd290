/*
 * A ComparisonExpression whose evaluation ignores the record and always returns Boolean.FALSE.
 */
package unnamed;

public final class ConstantFalseFunction extends ComparisonExpression {
    
    public ConstantFalseFunction(int value) {
        super(value);
    }

    @Override
    public Object evaluateWith(ChangeTrackingWrapper rec) throws ProcessingException3 {
        return Boolean.FALSE;
    }

}

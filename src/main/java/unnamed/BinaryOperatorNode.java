/*
 * Evaluates both child nodes against the same data and combines the results through
 * TypeChecks.divide, giving NO_VALUE as soon as either child yields NO_VALUE.
 */
package unnamed;

public final class BinaryOperatorNode extends CompoundNode {

    public BinaryOperatorNode(final int operatorPosition) {
        super(operatorPosition);
    }

    @Override
    public Object evaluateWith(final ChangeTrackingWrapper data) throws ProcessingException3
	{
    	
    	final Object t = children[0].evaluateWith(data);
        // Checked before the second child runs, so a missing left value means the right child is
        // never evaluated.
        if (t == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;
        }
        final Object u = children[1].evaluateWith(data);

        if (u == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;
        }
        
        return TypeChecks.divide(t,u);
	}
}

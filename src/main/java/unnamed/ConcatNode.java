/*
 * Evaluates two children in order and joins their results with TypeChecks.concat. If the first
 * child yields NO_VALUE the second is never evaluated, and NO_VALUE from either child is returned
 * unchanged.
 */
package unnamed;

public final class ConcatNode extends CompoundNode
{
	@Override
	public Object evaluateWith(final ChangeTrackingWrapper wrapper)
		throws ProcessingException3
	{
		final Object result1 = children[0].evaluateWith(wrapper);
		if(result1 == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		final Object result2 = children[1].evaluateWith(wrapper);
		if(result2 == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		else {
			return TypeChecks.concat(result1, result2);
		}
	}
	public ConcatNode(final int size) {
		super(size);
	}
}

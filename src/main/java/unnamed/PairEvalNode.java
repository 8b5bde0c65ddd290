/*
 * Evaluates a two-child node by evaluating both children in order and combining the results with
 * TypeChecks.subtract.
 */
package unnamed;

/*
 * Internal compound nodes
 */

/**
 * Node used for pairs $(a,b)$
 */
public final class PairEvalNode extends CompoundNode {

	public PairEvalNode(final int type) {
		super(type);
	}

	@Override
	public Object evaluateWith(final ChangeTrackingWrapper a) throws ProcessingException3 {
		final Object res0 = children[0].evaluateWith(a);
		// If either child gives NO_VALUE, NO_VALUE is returned; the second child is not evaluated
		// when the first gives it.
		if (res0 == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		final Object res1 = children[1].evaluateWith(a);
		if (res1 == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}
		return TypeChecks.subtract(res0, res1);
	}
}

/*
 * Evaluates the first child, then the second, and merges the results with TypeChecks.add. If
 * either result is SettingsBase.NO_VALUE, that marker is returned at once instead of a sum.
 */
package unnamed;

/**
 * {@link CompoundNode} that evaluates its two children and combines the results.
 */
public final class PairwiseNode
extends CompoundNode
{
    public PairwiseNode(int currentIndex)
    {
        super(currentIndex);
    }

    @Override
    public Object evaluateWith(ChangeTrackingWrapper evaluationContext)
    throws ProcessingException3
    {
        Object left = children[0].evaluateWith(evaluationContext);
        if (left == SettingsBase.NO_VALUE) {
            return left;
        }
        // Reached only when the left child produced a value, so a missing left value skips the
        // right child's evaluation.
        Object right = children[1].evaluateWith(evaluationContext);
        if (right == SettingsBase.NO_VALUE) {
            return right;
        }
	    return TypeChecks.add(left, right);
    }

}

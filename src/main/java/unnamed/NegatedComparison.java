package unnamed;

/**
 * Negated comparison operators.
 *
 */
public final class NegatedComparison
extends ComparisonExpression {


    /**
     * Creates a negated comparison operator.
     *
     * @param operator The operator for this comparison.
     */
    public NegatedComparison(int operator) {
        super(operator);
    }


    /**
     * {@inheritDoc}
     *
     */
    @Override
    public Object evaluateWith(ChangeTrackingWrapper context)
    throws ProcessingException3 {
        Object lhValue = this.children[0].evaluateWith(context);
        if (lhValue == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;
        }
        Object rhValue = this.children[1].evaluateWith(context);
        if (rhValue == SettingsBase.NO_VALUE) {
            return SettingsBase.NO_VALUE;
        }

        return !valuesEqual(lhValue, rhValue);
    }


}

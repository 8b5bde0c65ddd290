/*
 * Evaluates a two-child AND with short-circuiting: NO_VALUE from either child is passed straight
 * back, and a false left side returns before the right child is evaluated.
 */
package unnamed;

public final class AndExpression extends ComparisonExpression {

  public AndExpression(final int np) {
    super(np);
  }

	@Override
	public Object evaluateWith(final ChangeTrackingWrapper context) throws ProcessingException3 {
		Object o;
		Boolean b;

		o = children[0].evaluateWith(context);

		if(o == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}

		if(!(b = asBoolean(o))) {
			return b;
		}

		o = children[1].evaluateWith(context);

		if(o == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}

		return asBoolean(o);
	}
}

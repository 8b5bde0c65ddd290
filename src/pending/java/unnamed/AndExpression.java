package unnamed;

public final class AndExpression extends AbstractNode {

  public AndExpression(final int np) {
    super(np);
  }

	@Override
	public Object evaluate(final ChangeTrackingWrapper context) throws ProcessingException3 {
		Object o;
		Boolean b;

		o = children[0].evaluate(context);

		if(o == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}

		if(!(b = toBoolean(o))) {
			return b;
		}

		o = children[1].evaluate(context);

		if(o == SettingsBase.NO_VALUE) {
			return SettingsBase.NO_VALUE;
		}

		return toBoolean(o);
	}
}

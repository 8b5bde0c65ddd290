package unnamed;

/**
 * Condition that holds for every value other than the one given.
 */
public final class ValueCondition extends NumericCondition {
	public final double value;

	public ValueCondition(double value) {
		this.value = value;
	}

	@Override
	public boolean test(double d) {
		return d != value;
	}
}

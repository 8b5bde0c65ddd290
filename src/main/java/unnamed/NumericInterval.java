/*
 * Exception for a value past a bound. The inclusive flag picks the inclusive or exclusive message
 * format, and both the bound and the flag are kept for callers.
 */
package unnamed;

public class NumericInterval extends IllegalNumberException {

	private static final long serialVersionUID = 4330003017885151975L;

	private final boolean inclusive;
	private final Number bound;

	public NumericInterval(Number badValue, Number boundValue, boolean inclusive) {
		this(inclusive ? LocalizedFormats.VALUE_OUT_OF_INCLUSIVE_BOUND
				: LocalizedFormats.VALUE_OUT_OF_EXCLUSIVE_BOUND, badValue, boundValue, inclusive);
	}

	public NumericInterval(LocalizedName name, Number badValue, Number boundValue, boolean inclusive) {
		super(name, badValue, boundValue);
		bound = boundValue;
		this.inclusive = inclusive;
	}

	/**
	 * Returns the bound passed in, not the offending value; that one goes only to the superclass.
	 */
	public Number getValue() { return bound; }

	public boolean isInclusive() { return inclusive; }

}

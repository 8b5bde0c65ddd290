package unnamed;

public final class Sign {
	/**
	 * The static value which represents {@linkplain Double#isNaN() Not a Number}.
	 */
	public static final Sign NAN;

	/**
	 * The static value which represents all negative values.
	 */
	public static final Sign NEGATIVE;

	/**
	 * The static value which represents the value {@code 0}.
	 */
	public static final Sign ZERO;

	/**
	 * The static value which represents all positive values.
	 */
	public static final Sign POSITIVE;
	static {
		NAN = new Sign(true, 0);
		NEGATIVE = new Sign(false, -1);
		ZERO = new Sign(false, 0);
		POSITIVE = new Sign(false, 1);
	}

	private final boolean nan;
	private final boolean negative;
	private final boolean zero;
	private final boolean positive;

	private Sign(boolean nan, int value) {
		if (nan) {
			this.nan = true;
			this.negative = false;
			this.zero = false;
			this.positive = false;
		} else {
			this.nan = false;
			this.negative = (value < 0);
			this.zero = (value == 0);
			this.positive = (value > 0);
		}
	}

	/**
	 * @return {@code true} if the instance represents {@linkplain Double#isNaN()}
	 */
	public boolean isNaN() {
		return nan;
	}

	/**
	 * @return {@code true} if the instance represents the value {@code 0}
	 */
	public boolean isZero() {
		return zero;
	}

	/**
	 * @return {@code true} if the instance represents all negative values.
	 */
	public boolean isNegative() {
		return negative;
	}

	/**
	 * @return {@code true} if the instance represents all positive values
	 */
	public boolean isPositive() {
		return positive;
	}

	/**
	 * @return {@link String} representation of the instance
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(64);
		sb.append(getClass().getName()).append(ConstantLookupB.decode(""));
		sb.append(describe());
		sb.append(DescriptionText.decode((Object) ""));

		return sb.toString();
	}

	/**
	 * 返回描述当前实例的名称
	 *
	 * @return 描述当前实例的名称
	 */
	private String describe() {
		if (nan) {
			return ConstantLookupB.decode("");
		} else if (negative) {
			return DescriptionText.decode((Object) "");
		} else if (zero) {
			return ConstantLookupB.decode("");
		} else if (positive) {
			return DescriptionText.decode((Object) "");
		} else {
			return ConstantLookupB.decode("");
		}
	}

	/**
	 * Returns the static instance of {@link Sign} which represents the
	 * {@code value}'s sign
	 *
	 * @param value
	 *            the value whose sign is to be represented by the static
	 *            instance
	 * @return the static instance of {@link Sign} which represents the
	 *         {@code value}'s sign
	 */
	public static final Sign valueOf(int value) {
		if (value < 0) {
			return NEGATIVE;
		} else if (value > 0) {
			return POSITIVE;
		} else {
			return ZERO;
		}
	}
}

/*
 * Five int constants whose names match their values, zero through four, declared out of numeric
 * order.
 */
package unnamed;

public interface StatusCodes {
	public static final int CODE_ZERO = 0;
	public static final int CODE_THREE = 3;
	public static final int CODE_ONE = 1;
	public static final int CODE_FOUR = 4;
	public static final int CODE_TWO = 2;
}

/*
 * Turns doubles into short decimal text, and shorts or ints into hexadecimal with an 0x prefix.
 */
package unnamed;

import java.math.BigDecimal;

/** Texts of numbers: decimal without needless digits, or hexadecimal. */
public final class NumberText {

	private NumberText() {
	}

	public static String format(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return Double.toString(value);
		}
		if (value == 0) {
			return "0";
		}
		double abs = Math.abs(value);
		// Outside this range Double.toString is used, which may write an exponent, as 1e15 gives
		// "1.0E15".
		if (abs >= 1e15 || abs < 1e-9) {
			return Double.toString(value);
		}
		// Trailing zeros are stripped without exponent form, so 2.50 gives "2.5" and 100.0 gives
		// "100".
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String formatShort(short value) {
		return "0x" + HexFormat.toHex(value);
	}

	public static String formatInt(int value) {
		return "0x" + HexFormat.toHex(value);
	}
}

/*
 * Turns a value into a long by dividing by scale and wrapping by modulus when modulus is nonzero.
 * It then rounds for format '0' and truncates otherwise.
 */
package unnamed;

public class ScaledValue {

	public final char format;
	public final int decimalPlaces;
	public final double scale;
	public double modulus;
	public final int totalDigits;

	/**
	 * Example: 125 with scale 10 is 12.5, which gives 13 for '0' and 12 otherwise. With modulus 10
	 * it becomes 2.5, giving 3 or 2.
	 */
	public long convert(double value) {
		double converted;
		if (modulus == 0) {
			converted = value / scale;
		} else {
			converted = (value / scale) % modulus;
		}
		if (format == '0') {
			return Math.round(converted);
		}
		return (long) converted;
	}

	public ScaledValue(char format, int decimalPlaces, int totalDigits, double scale) {
		this.format = format;
		this.decimalPlaces = decimalPlaces;
		this.totalDigits = totalDigits;
		this.scale = scale;
		this.modulus = 0;
	}

}

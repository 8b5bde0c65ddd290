/*
 * Numeric function whose five-argument evaluation delegates unchanged to Annuity.futureValue.
 */
package unnamed;

public final class DoubleCalculator extends AbstractNumericFunction {

	@Override
	public double evaluate(double rate, double nper, double pv, double fv, boolean type) {
		return Annuity.futureValue(rate, nper, pv, fv, type);
	}
}

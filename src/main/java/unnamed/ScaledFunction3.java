/*
 * Numeric function that returns the annuity payment for the given rate, periods, present value,
 * future value and payment timing.
 */
package unnamed;

public final class ScaledFunction3 extends AbstractNumericFunction {
    @Override
    public double evaluate(double rate, double periods, double presentValue, double futureValue, boolean payAtStart) {
        return Annuity.payment(rate, periods, presentValue, futureValue, payAtStart);
    }
}

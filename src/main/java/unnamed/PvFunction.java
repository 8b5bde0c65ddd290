package unnamed;

/**
 * The present value of an annuity.
 */
public final class PvFunction extends AbstractNumericFunction {

    public double evaluate(double rate, double nper, double pmt, double fv, boolean type) {
        return Annuity.presentValue(rate, nper, pmt, fv, type);
    }
}

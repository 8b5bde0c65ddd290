/*
 * Closed-form time-value-of-money helpers: each of the four annuity methods solves for one of
 * present value, future value, payment or period count from the other values. Money paid out and
 * money received carry opposite signs. An exactly zero rate takes a linear branch, so nothing
 * divides by rate.
 */
package unnamed;

public final class Annuity {
  private Annuity() {
    super();
  }

  public static double presentValue(final double rate, final double nper, final double pmt, final double fv, final boolean due) {
    double pv = 0;
    if (rate == 0) {
      pv = -1 * (fv + (pmt * nper));
    } else {
      // Example with rate 0.1, nper 1, pmt -110, fv 0, not due: (1 - 1.1) * (-110) / 0.1 = 110,
      // and dividing by 1.1 gives 100.
      pv = (((1 - Math.pow(1 + rate, nper)) * ((due) ? (1 + rate) : 1) * pmt / rate) - fv) / Math.pow(1 + rate, nper);
    }
    return pv;
  }

  public static double numberOfPeriods(final double rate, final double pmt, final double pv, final double fv, final boolean due) {
    double nper = 0;
    if (rate == 0) {
      nper = -1 * (fv + pv) / pmt;
    } else {
      double t1 = (pmt * ((due) ? (1 + rate) : 1)) / rate;
      // Branching on the sign of t1 - fv keeps both log arguments positive. With rate 0.1, pmt
      // -110, pv 100, fv 0, the result is (log 1100 - log 1000) / log 1.1 = 1 period.
      double t2 = (t1 - fv < 0) ? Math.log(fv - t1) : Math.log(t1 - fv);
      double t3 = (t1 - fv < 0) ? Math.log(-pv - t1) : Math.log(pv + t1);
      double t4 = Math.log(1 + rate);
      nper = (t2 - t3) / t4;
    }
    return nper;
  }

  public static double futureValue(final double rate, final double nper, final double pmt, final double pv, final boolean due) {
    double fv = 0;
    if (rate == 0) {
      fv = -1 * (pv + (nper * pmt));
    } else {
      final double t1 = 1 + rate;
      fv = (((1 - Math.pow(t1, nper)) / rate) * ((due) ? t1 : 1) * pmt) - (pv * Math.pow(t1, nper));
    }
    return fv;
  }

  public static double payment(final double rate, final double nper, final double pv, final double fv, final boolean due) {
    double pmt = 0;
    if (rate == 0) {
      pmt = -1 * (fv + pv) / nper;
    } else {
      final double t1 = 1 + rate;
      pmt = ((fv + (pv * Math.pow(t1, nper))) * rate) / (((due) ? t1 : 1) * (1 - Math.pow(t1, nper)));
    }
    return pmt;
  }

  public static double polynomialSeries(final double rate, final double[] values) {
    double result = 0;
    int i = 0;
    final double t = 1d + rate;
    double o = t;
    // Divides values[i] by (1 + rate) to the power i + 1, so the first value is already one period
    // out; rate 0.1 with {110, 121} gives 200, and an empty array gives 0.
    for (final int len = values.length; i < len; i++) {
      result += values[i] / o;
      o *= t;
    }
    return result;
  }
}

package unnamed;

import java.util.Arrays;

/**
 * Logistic function with the following formula.
 * <pre>
 *                 (max-min)
 *        y = min + ----------------
 *                       -x
 *                  1 + e 
 * </pre>
 *
 */
public  class LogisticFunction implements Transformer3, DeprecatedChainable {
    
    /** Create a logistic function between 0 and 1. */
    public LogisticFunction() {
    	this(0, 1);
    }

	/**
	 * Create a logistic function between min and max.
	 *
	 * @param min
	 * @param max
	 */
	public LogisticFunction(final double min, final double max) {
		super();
		this.lower = min;
		this.upper = max;
	}
    
    
    
    /**
     * Evaluate the logistic function at x.
     *
     * @param x
     * @return the function value
     */
    public double evaluate(final double x) {
    	return logisticAt(x, this.lower, this.upper);
    }
    
    /**
     * Calculate y = min + (max - min) / ( 1 + exp ( -x ) )
     */
    private static double logisticAt(double x, double min, double max) {
    	return min + ((max - min)  / (1 + DoubleMath.exp(-x)));
    }
    
    public static double logistic(double x, double min, double max) {
    	return logisticAt(x, min, max);
    }

    @Deprecated
    public UnaryDoubleFunction unwrap() {
        return TransformAdapters.adapt((Transformer3) this).unwrap();
    }

    

    
	/**
	 * Minimum value (aka alpha).
	 */
	private final double lower;
	
	/**
	 * Maximum value (aka beta).
	 */
	private final double upper;
	
    /**
     * {@inheritDoc}
     */
    public DerivativeValue transform(final DerivativeValue t) throws DimensionMismatchException {

        final double[] value = new double[t.getOrder() + 1];

        final double xA = DoubleMath.exp(-t.getValue());
        if (Double.isInfinite(xA)) {
            // avoid generating NaN
            value[0] = lower;
            Arrays.fill(value, 1, value.length, 0.0);
        } else {

            // coefficients of the polynomial in exp(-x) for each derivative order
            final double[] exp = new double[value.length];

            final double loMax = upper - lower;
            final double inv  = 1.0 / (1.0 + xA);
            double f = loMax;
            for (int n = 0; n < value.length; ++n) {

               double v = 0.0;
               exp[n] = 1.0;
               for (int k = n; k >= 0; --k) {

                  v = v * xA + exp[k];
                  if (k > 1) {
                        exp[k-1] = (n - k + 2) * exp[k-2] - (k-1) * exp[k-1];
                  } else {
                        exp[0] = 0.0;
                  }

               }

               f  *= inv;
               value[n] = f * v;

            }

            value[0] += lower;
        }

        return t.compose(value);

    }

    

}

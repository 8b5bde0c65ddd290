/*
 * Implements Brent's method for a scalar root. doIntegrate tries the initial guess, then min, then
 * max, each against the function-value tolerance, and passes the first subinterval with a sign
 * change to brentStep. brentStep keeps b as the best estimate and c as the opposite end of a
 * bracket. It also keeps a as the previous b, plus the last two step sizes d and e. Each turn it
 * takes a bisection, secant or inverse quadratic step.
 */
package unnamed;

public class BrentSolver2 extends PairShapeBase {
	
	 /**
     * Default absolute accuracy.
     */
    private static final double DEFAULT_ABSOLUTE_ACCURACY = 1e-6;
    
    /**
     * Construct a solver with default accuracy (1e-6).
     */
    public BrentSolver2() {
        this(DEFAULT_ABSOLUTE_ACCURACY);
    }
 
    /**
     * Construct a solver.
     *
     * @param absoluteAccuracy Absolute error tolerance
     */
    public BrentSolver2(double absoluteAccuracy) {
        super(absoluteAccuracy);
    }
 
    /**
     * Construct a solver.
     *
     * @param absoluteAccuracy Absolute error tolerance
     * @param relativeAccuracy Relative error tolerance
     */
    public BrentSolver2(double absoluteAccuracy, double relativeAccuracy) {
        super(absoluteAccuracy, relativeAccuracy);
    }
 
    /**
     * Construct a solver.
     *
     * @param absoluteAccuracy Absolute error tolerance
     * @param relativeAccuracy Relative error tolerance
     * @param functionValueAccuracy Function error tolerance
     */
    public BrentSolver2(double absoluteAccuracy, double relativeAccuracy, double functionValueAccuracy) {
        super(absoluteAccuracy,relativeAccuracy, functionValueAccuracy);
    }
 
    /** {@inheritDoc} */
    @Override
    public double doIntegrate() throws EvaluationException, FunctionEvaluationException, NumericInterval {
        final double min = getLowerBound2();
        final double max = getUpperBound2();
        final double initial = getInitialGuess();
        final double functionValueAccuracy= getUpperBound();
 
        double fMin, fInitial, fMax;
 
        validateTolerance(min, initial, max);
        fInitial = evaluate(initial);
        if (MathUtils.abs(fInitial) <= functionValueAccuracy) {
            return initial;
        } 
        
        fMin = evaluate(min);
        if (MathUtils.abs(fMin) <= functionValueAccuracy) {
            return min;
        }
 
        if (fInitial * fMin < 0.0) {
            // solve using only the first subinterval
            return brentStep(min, initial, fMin, fInitial);
        }
 
        // max is evaluated only when [min, initial] has no sign change.
        fMax = evaluate(max);
        if (MathUtils.abs(fMax) <= functionValueAccuracy) {
            return max;
        }
 
        if (fInitial * fMax < 0.0) {
            // solve using only the second subinterval
            return brentStep(initial, max, fInitial, fMax);
        }
 
        throw new EvaluationException(min, max, fMin, fMax);
    }
 
    private double brentStep(double x0, double x1, double y0, double y1) {
 
        double a = x0;
        double b = x1;
        double c = a;
        double fa = y0;
        double fb = y1;
        double fc = fa;
        double tol;
 
        double d = b - a;
        double e = d;
        double fTol = getLowerBound();
        double relAccuracy = getTolerance();
 
        // Loop until retval is found.
        while (true) {
            // The roles are swapped so that b always has the smaller |f|. a and c then both hold
            // the old b.
            if (MathUtils.abs(fc) < MathUtils.abs(fb)) {
                a = b;
                b = c;
                c = a;
                fa = fb;
                fb = fc;
                fc = fa;
            }
 
            // The tolerance grows with |b|. For example, relAccuracy 1e-12, b = 100 and fTol 1e-6
            // give tol ≈ 1.0002e-6.
            tol = 2.0 * relAccuracy * MathUtils.abs(b) + fTol;
            double m = 0.5 * (c - b);
 
            // The loop stops when half the bracket width is within tol, or when fb counts as zero
            // under equalsDoubleDefault.
            if ((MathUtils.abs(m) <= tol) || (FloatingPointMath.equalsDoubleDefault(fb, 0.0))) {
                return b;
            }
            
            // Interpolation is skipped when the step before last was already within tol, or when
            // the last step did not reduce |f|.
            if ((MathUtils.abs(e) < tol) || (MathUtils.abs(fa) <= MathUtils.abs(fb))) {
                // Force bisection.
                d = m;
                e = d;
            } else {
                double s = fb / fa;
                double p, q;
                 
                // When a equals c there are only two distinct points, so the secant formula is
                // used.
                if (a == c) {
                    // Linear interpolation.
                    p = 2.0 * m * s;
                    q = 1.0 - s;
                } else {
                    // Inverse quadratic interpolation.
                    q = fa / fc;
                    double r = fb / fc;
                    p = s * ((2.0 * m * q * (q - r)) - ((b - a) * (r - 1.0)));
                    q = (q - 1.0) * (r - 1.0) * (s - 1.0);
                }
 
                // After this, p is non-negative and q carries the direction of the step.
                if (p > 0.0) {
                    q = -q;
                } else {
                    p = -p;
                }
 
                s = e;
                e = d;
                // The interpolated step is rejected if it would leave roughly three quarters of
                // the bracket toward c, or if it is not smaller than half of the step before last.
                if ((p >= 1.5 * m * q - MathUtils.abs(tol * q)) || (p >= MathUtils.abs(0.5 * s * q))) {
                    // Inverse quadratic interpolation gives bad results.
                    d = m;
                    e = d;
                } else {
                    d = p / q;
                }
            }
 
            a = b;
            fa = fb;
 
            // A step shorter than tol is stretched to tol toward c, so b always moves.
            if (MathUtils.abs(d) > tol) {
                b += d;
            } else if (m > 0.0) {
                b += tol;
            } else {
                b -= tol;
            }
 
            fb = evaluate(b);
            // When the new fb has the same sign as fc (zero counts as non-positive), c is replaced
            // by the previous b to keep a bracket, and the step sizes reset to its full width.
            if ((fb > 0.0 && fc > 0.0) || (fb <= 0.0 && fc <= 0.0)) {
                c = a;
                fc = fa;
                d = b - a;
                e = d;
            }
        }
    }
}

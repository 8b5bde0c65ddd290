package unnamed;

public class RootSolver {

    /**
     * Finds a zero of {@code function} in {@code [min, max]} with a default {@link BrentSolver2}.
     * @param function The function to solve.
     * @param min Lower bound for the interval.
     * @param max Upper bound for the interval.
     * @return A zero of {@code function} in the interval {@code [min, max]}
     * @throws NullArgumentException2 if the {@code function} is {@code null}.
     */
    public static double solve(UnaryDoubleFunction function, double min, double max)
        throws NullArgumentException2, EvaluationException{

        if(function == null){
            throw new NullArgumentException2(LocalizedFormats.NULL_NOT_ALLOWED);
        }

        final RootFinder solver = new BrentSolver2();
        return solver.integrateBounded(Integer.MAX_VALUE, function, min, max);
    }


    /**
     * Calls {@link #bracketWithStep(UnaryDoubleFunction, double, double, double, double, double, int)}
     * with a step of 1 and a growth factor of 1.
     *
     * @param f Function of one argument
     * @param x0 Initial midpoint of interval being expanded to bracket a root.
     * @param a Lower bound of initial interval
     * @param b Upper bound of initial interval
     * @param maxIterations Maximum number of iterations to attempt.
     * @return a two element array holding the bracketing interval.
     * @throws NullArgumentException2 if {@code  f} is {@code  null}.
     * @throws ParametricDistribution if {@code maxIterations <= 0}.
     * @throws EvaluationException if a root can not be bracketed.
     */
    public static double[] bracket(UnaryDoubleFunction f,
                                   double x0, double a, double b, int maxIterations) throws NullArgumentException2, ParametricDistribution, EvaluationException {

        return bracketWithStep(f, x0, a, b, 1.0, 1.0, maxIterations);
    }


    /**
     * Widens an interval around {@code x0}, clamped to {@code [a, b]}, until the function changes sign
     * between its ends or between an end and the previous one.
     *
     * @param f Function which we want to bracket.
     * @param x0 Initial midpoint of interval being expanded.
     * @param a Lower bound of initial interval.
     * @param b Upper bound of initial interval.
     * @param q Amount added to the half-width on each iteration; must be positive
     * @param r Factor the previous half-width is multiplied by on each iteration
     * @param maxIterations Maximum number of iterations to attempt
     * @return a two element array holding the bracketing interval
     * @throws ParametricDistribution if {@code q <= 0} or {@code maxIterations <= 0}
     * @throws EvaluationException if a root can not be bracketed
     */
    public static double[] bracketWithStep(UnaryDoubleFunction f,
                                           double x0, double a, double b,
                                           double q, double r, int maxIterations) throws EvaluationException {

        if (f == null) {
            throw new NullArgumentException2(LocalizedFormats.NULL_NOT_ALLOWED);
        }
        if (q <= 0.0) {
            throw new ParametricDistribution(q);
        }
        if (maxIterations <= 0) {
            throw new ParametricDistribution(LocalizedFormats.MAX_ITERATIONS, maxIterations);
        }
        checkOrdering3(a, x0, b);
        double lo = x0;
        double hi = x0;
        double fLow = Double.NaN; // Values at upper and lower bound
        double fHigh = Double.NaN;
        double disp = 0; // Half-width of the interval

        for(int i = 0; i < maxIterations && (lo > a || hi < b); ++i) {
            // Keep the previous ends for the sign tests
            double prevLo = lo;
            double fLowPrev = fLow;
            double prevHi = hi;
            double fHighPrev = fHigh;
            disp = r * disp + q;
            lo = DoubleMath.max(x0 - disp, a);
            hi = DoubleMath.min(x0 + disp, b);
            fLow = f.evaluate(lo);
            fHigh = f.evaluate(hi);
            if(i == 0) {
                // Initial interval
                if(fLow * fHigh <= 0.0) {
                    return new double[] {lo, hi};
                }
            }else {
                if ((fLow * fLowPrev) <= 0.0) {
                    // Sign change between the new and the previous lower end
                    return new double[] {lo, prevLo};
                } else if ((fHigh * fHighPrev) <= 0.0) {
                    // Sign change between the previous and the new upper end
                    return new double[] {prevHi, hi};
                }
            }
        }
        throw new EvaluationException(lo, hi, fLow, fHigh);
    }

    public static void checkOrdering3(double first, double second, double third) throws NumericInterval {
        checkOrder(first, second);
        checkOrder(second, third);
    }

    /**
     * Checks that {@code lower < upper} and that the function changes sign on {@code [lower, upper]}.
     */
    public static void verifyBracketing(UnaryDoubleFunction function, double lower, double upper)
            throws NullArgumentException2, EvaluationException{

        if(function == null){
            throw new NullArgumentException2(LocalizedFormats.NULL_NOT_ALLOWED);
        }
        checkOrder(lower, upper);
        if(!isBracketed(function, lower, upper)){
            throw new EvaluationException(lower, upper, function.evaluate(lower), function.evaluate(upper));
        }
    }

    public static void checkOrder(double first, double second) throws NumericInterval {
        if(first >= second){
            throw new NumericInterval(LocalizedFormats.INVALID_BOUNDS, first, second, false);
        }
    }

    /**
     * Returns the middle point between two numbers.
     *
     * @param a First number
     * @param b Second number
     * @return {@code (a + b) / 2}
     */
    public static double midpoint(final double a, final double b){
        return (a + b) * 0.5;
    }

    /**
     * Finds a zero of {@code function} in {@code [a, b]} with a {@link BrentSolver2} of the given accuracy.
     *
     * @param function The function to solve
     * @param a Lower bound for the interval
     * @param b Upper bound for the interval
     * @param accuracy Absolute accuracy of the solver
     * @return A zero of {@code function} in the interval {@code [a, b]}
     */
    public static double solveWithAccuracy(final UnaryDoubleFunction function,
                                           double a, double b,
                                           double accuracy) throws NullArgumentException2, EvaluationException{

        if(function == null){
            throw new NullArgumentException2(LocalizedFormats.NULL_NOT_ALLOWED);
        }

        RootFinder solver = new BrentSolver2(accuracy);
        return solver.integrateBounded(Integer.MAX_VALUE, function, a, b);
    }

    /**
     * Whether {@code a < x < b} or not
     *
     * @param a Lower bound
     * @param x Element that is potentially within the range
     * @param b Element that is an upper bound
     * @return {@code true} if {@code x} between {@code a} and {@code b}, else false
     */
    public static boolean isBetween(double a, double x, double b){
        return a < x && x < b;
    }

    /**
     * Finds whether the function has different signs at the endpoints {@code [left, right]}.
     *
     * @param function The function whose sign you are querying
     * @param left The left end of the interval to query
     * @param right The right end of the function to query
     * @return {@code true} if the values at the two ends do not have the same strict sign, else {@code false}
     */
    public static boolean isBracketed(final UnaryDoubleFunction function, double left, double right) throws NullArgumentException2{

        if(function == null){
            throw new NullArgumentException2(LocalizedFormats.NULL_NOT_ALLOWED);
        }

        double fl = function.evaluate(left), fr = function.evaluate(right);
        return (fl >= 0.0 && fr <= 0.0) || (fl <= 0.0 && fr >= 0.0);
    }

    /**
     * Expands the interval around {@code start} within {@code [min, max]} until it brackets a root and
     * lets {@code derivatives} solve it there. Returns {@code start} itself for {@link Phase#INITIAL}.
     *
     * @param maxIterations Maximum number of function evaluations
     * @param function The function to solve
     * @param derivatives Solver used once a bracketing interval is found
     * @param start Initial point
     * @param min Lower bound of the search
     * @param max Upper bound of the search
     * @param forwards Which side of the root is allowed
     * @return The root found
     * @throws EvaluationException if no bracketing interval is found
     */
    public static double solveWithDerivative(final int maxIterations,
                                             final UnaryDoubleFunction function,
                                             final DerivativeFunction<UnaryDoubleFunction> derivatives,
                                             final double start,
                                             final double min,
                                             final double max,
                                             final Phase forwards) throws EvaluationException{

        if(forwards == Phase.INITIAL){
            return start;
        }
        // Find step length and the initial ends
        double step = DoubleMath.max(derivatives.getLowerBound(), DoubleMath.abs(start * derivatives.getTolerance()));
        double left = DoubleMath.max(min, start - step);
        double fl = function.evaluate(left);

        double right = DoubleMath.min(max, start + step);
        double fr = function.evaluate(right);

        int evalMax = maxIterations - 2;
        int nEvaluations = evalMax;
        while(nEvaluations > 0) {
            // Opposing signs
            if(((fl >= 0) && (fr <= 0)) || ((fl <= 0) && (fr >= 0))){
                return derivatives.integrate(nEvaluations, function, left, right, start, forwards);
            }

            // Decide which end to move, towards where the values approach zero
            boolean check1, check2;
            if(fl < fr){
                if(fl >= 0){
                    check1 = true;
                    check2 = false;
                }else{
                    check1 = false;
                    check2 = true;
                }
            }else if(fl > fr){
                if(fl <= 0){
                    check1 = true;
                    check2 = false;
                }else{
                    check1 = false;
                    check2 = true;
                }
            }else{
                // Equal values, expand in both directions
                check1 = true;
                check2 = true;
            }
            if(check1){
                left = DoubleMath.max(min, left - step);
                fl = function.evaluate(left);
                --nEvaluations;
            }
            if(check2){
                right = DoubleMath.min(max, right + step);
                fr = function.evaluate(right);
                --nEvaluations;
            }
        }
        throw new EvaluationException(LocalizedFormats.FAILED_BRACKETING, left, right, fl, fr, maxIterations - nEvaluations, maxIterations, start, min, max);
    }

    /**
     * Calls {@link #bracketWithStep(UnaryDoubleFunction, double, double, double, double, double, int)}
     * with a step of 1, a growth factor of 1 and no practical iteration limit.
     *
     * @param f Function which we want to bracket
     * @param x0 Initial midpoint of interval being expanded to bracket a root.
     * @param a Lower bound of initial interval
     * @param b Upper bound of initial interval
     * @return a two element array holding the bracketing interval
     * @throws NullArgumentException2 if {@code  f} is {@code  null}.
     * @throws EvaluationException if a root can not be bracketed
     */
    public static double[] solveWithLimit(UnaryDoubleFunction f,
                                          double x0, double a, double b)
            throws NullArgumentException2, ParametricDistribution, EvaluationException {

        return bracketWithStep(f,
                x0, a, b, 1.0,
                1.0, Integer.MAX_VALUE);
    }

    private RootSolver(){}
}

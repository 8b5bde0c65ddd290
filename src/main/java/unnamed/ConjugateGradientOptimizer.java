/*
 * Runs a nonlinear conjugate gradient search from a start point, treating minimisation as ascent
 * on the negated gradient. The gradient is preconditioned on each step. A bracketing step plus the
 * stored line-search solver pick how far to move along the current direction. Each new direction
 * mixes the new preconditioned gradient with the old direction using the beta chosen by goalType.
 * The array in point is moved in place during doOptimize, which is what getPoint exposes.
 */
package unnamed;

@Deprecated
public class ConjugateGradientOptimizer extends AbstractGradientOptimizer {
    
    private double initialStep;
    /**
     * Despite its name, this field holds the line-search solver; the convergence predicate goes to
     * the superclass instead.
     */
    private final LineSearchSolver convergenceChecker;
    private final Preconditioner preconditioner;
    private final UpdateFormula goalType; 
    private double[] point;

    /**
     * Uses the default line-search solver and an identity preconditioner.
     */
    public ConjugateGradientOptimizer(final UpdateFormula goalType, final PairPredicate<PointValue> convergenceChecker) {
        this(goalType, convergenceChecker, new DefaultLineSearchSolver(), new IdentityPreconditioner());
    }

    public ConjugateGradientOptimizer(final UpdateFormula goalType, final PairPredicate<PointValue> checker, final LineSearchSolver lineSearch) {
        this(goalType, checker, lineSearch, new IdentityPreconditioner());
    }

    public ConjugateGradientOptimizer(final UpdateFormula goalType, final PairPredicate<PointValue> checker, final LineSearchSolver lineSearch, final Preconditioner preconditioner) {
        super(checker);
        this.goalType = goalType;
        // The checker argument was already handed to super, so doOptimize reads it back through
        // getConvergenceChecker.
        this.convergenceChecker = lineSearch;
        this.preconditioner = preconditioner;
        // The starting bracket width is 1.0, the same value setInitialStep falls back to for
        // non-positive input.
        this.initialStep = 1.0;
    }

    @Deprecated
    public ConjugateGradientOptimizer(final UpdateFormula goalType) {
        // Falls back to a DefaultConvergenceChecker as the convergence predicate.
        this(goalType, new DefaultConvergenceChecker());
    }

    /**
     * Set the initial step used to bracket the optimum in line search.
     *
     * @param initialStep initial step used to bracket the optimum in line search,
     * if a non-positive value is used, the initial step is reset to its
     * default value of 1.0
     */
    public void setInitialStep(final double initialStep) {
        if (initialStep <= 0) {
            this.initialStep = 1.0;
        } else {
            this.initialStep = initialStep;
        }
    }

    /** {@inheritDoc} */
    @Override
    public PointValue doOptimize() {
        final PairPredicate<PointValue> checker = getConvergenceChecker();
        final GoalType type = getGoalType();
        point = getStartPoint();
        int iter = 0;
        int maxEval = getMaxEvaluations();
        // xk and point are the same array, so the in-place updates below are visible through
        // getPoint.
        double[] xk = point;
        final int n = xk.length;
        double[] grad = computeGradient(xk);
        // Negating the gradient when minimising lets every later step move uphill on the
        // sign-flipped problem.
        if (type == GoalType.MINIMIZE) {
            for (int i = 0; i < n; i++) {
                grad[i] = -grad[i];
            }
        }
        double[] steepestDescent = preconditioner.precondition(xk, grad);
        double[] searchDirection = steepestDescent.clone();
        double delta = 0;
        // delta is the dot product of the gradient with its preconditioned form; it is the
        // denominator for the next beta.
        for (int i = 0; i < n; ++i) {
            delta += grad[i] * searchDirection[i];
        }
        PointValue current = null;
        while (true) {
            ++iter;
            double objective = computeObjectiveValue(xk);
            PointValue previous = current;
            current = new PointValue(xk, objective);
            // There is nothing to compare on the first pass, so convergence is only tested from
            // the second iteration on.
            if (previous != null) {
                if (checker.accepts(iter, previous, current)) {
                    return current;
                }
            }
            UnaryDoubleFunction lsf = new DirectionalEvaluator(this, searchDirection);
            // Grows the step from initialStep until the directional function changes sign, so the
            // solver gets an interval [0, uB] that contains a root.
            double uB = findBracket(lsf, 0.0, initialStep);
            double step = convergenceChecker.solve(maxEval, lsf, 0.0, uB, 1e-15);
            // The solver's evaluations are taken from the shared budget, so later line searches
            // get less of it.
            maxEval -= convergenceChecker.getEvaluations();
            for (int i = 0; i < xk.length; ++i) {
                xk[i] += step * searchDirection[i];
            }
            grad = computeGradient(xk);
            if (type == GoalType.MINIMIZE) {
                for (int i = 0; i < n; i++) {
                    grad[i] = -grad[i];
                }
            }
            double deltaOld = delta;
            double[] newSteepestDescent = preconditioner.precondition(xk, grad);
            delta = 0;
            for (int i = 0; i < n; ++i) {
                delta += grad[i] * newSteepestDescent[i];
            }
            double beta;
            // For FLETCHER_REEVES, beta = delta/deltaOld. Otherwise the product of the new
            // gradient with the old preconditioned gradient is subtracted first, giving (delta −
            // deltaMid)/deltaOld.
            if (this.goalType == UpdateFormula.FLETCHER_REEVES) {
                beta = delta / deltaOld;
            } else {
                double deltaMid = 0;
                for (int r = 0; r < grad.length; ++r) {
                    deltaMid += grad[r] * steepestDescent[r];
                }
                beta = (delta - deltaMid) / deltaOld;
            }
            steepestDescent = newSteepestDescent;
            // Restarts from the plain preconditioned gradient every n iterations or when beta is
            // negative. For example, with n = 3 this happens on iterations 3, 6, 9 and so on.
            if ((iter % n == 0) ||
                (beta < 0)) {
                searchDirection = steepestDescent.clone();
            } else {
                for (int i = 0; i < n; ++i) {
                    searchDirection[i] = steepestDescent[i] + beta * searchDirection[i];
                }
            }
        }
    }

    /**
     * Find the upper bound b ensuring bracketing of a root between a and b.
     *
     * @param f function whose root must be bracketed.
     * @param a lower bound of the interval.
     * @param h initial step to try.
     * @return b such that f(a) and f(b) have opposite signs.
     * @throws MathException if no bracket can be found.
     */
    private double findBracket(final UnaryDoubleFunction f, final double a, final double h) {
        double yA = f.evaluate(a);
        double yB = yA;
        // After each miss the step is multiplied by at least 2, or by yA/yB when that is larger.
        // With h = 1 and ratios below 2, b tries 1, 2, 4, 8 and so on. A sign change or a zero
        // value returns at once, so yA = 0 returns a + h.
        for (double step = h; step < Double.MAX_VALUE; step *= DoubleMath.max(2, yA / yB)) {
            double b = a + step;
            yB = f.evaluate(b);
            if (yA * yB <= 0) {
                return b;
            }
        }
        // Reached only when the step reaches Double.MAX_VALUE without a sign change.
        throw new MathException(ErrorCode.BRACKETING_FAILED);
    }

    /**
     * Returns the field itself, which is null until doOptimize has run.
     */
    public static double[] getPoint(ConjugateGradientOptimizer optimizer) {
        return optimizer.point;
    }
	
}

package unnamed;

public class LanczosState {

    private final LinearOperator    operator;

    private final LinearOperator    preconditioner;

    private final DataSource        initialGuess;

    /** Shift applied to the operator. */
    private final double            shift;

    /** Accumulated coefficient of the diagonal vector in the solution. */
    private double                 accumulatedShift;

    /** Set when the initial preconditioned norm is zero. */
    private boolean                degenerate;

    /** Largest rotation norm seen so far. */
    private double                 residual;

    /** Indicator for weighting matrix situation. */
    private final boolean          weighted;

    private final DataSource        workspace;

    /** Right-hand side, or its preconditioned image when a preconditioner is given. */
    private final DataSource        diagonal;

    /** Direction vector updated by the plane rotations. */
    private DataSource              basis;

    /** Lanczos vector from previous iteration. */
    private DataSource              gradient;

    /** Preconditioned Lanczos vector of the current iteration. */
    private DataSource              direction;

    /** Unpreconditioned Lanczos vector of the current iteration. */
    private DataSource              prevDirection;

    /** Preconditioned norm of the right-hand side. */
    private double                 delta;

    /** Preconditioned norm of the current Lanczos vector. */
    private double                 beta;

    /** First component of the pending rotated right-hand side. */
    private double                 rho;

    /** Error estimate of the current solution. */
    private double                 error;

    /** Value of beta at the previous iteration. */
    private double                 lastAlpha;

    /** Sum of squares of the tridiagonal entries seen so far. */
    private double                 sumSquares;

    /** Second component of the pending rotated right-hand side. */
    private double                 auxScalar;

    /** Sum of squares of the rotation coefficients. */
    private double                 accumulated;

    /** Off-diagonal element carried to the next rotation. */
    private double                 auxiliary;

    /** Current diagonal element after rotation. */
    private double                 rotation;

    /** Norm of the residuals estimate. */
    private double                 threshold;

    /** Norm of the pending rotated right-hand side. */
    private double                 distance;

    /** Smallest rotation norm seen so far. */
    private double                 normScale;

    /** Product of the rotation cosines. */
    private double                 scaling;

    /** Indicator for degraded convergence (step has been rejected). */
    private boolean                stepRejected;

    /** Factor used when deciding whether a step is accurate enough. */
    private final double           bound;

    /** Unit in the last place of 1.0. */
    public static final double     unit    = MathFunctions.ulp(1.0);

    /** Arithmetic tolerance used to check orthogonality. */
    public static final double     tolerance  = MathFunctions.cbrt(LanczosState.unit);

    /** Whether operator symmetry checks are performed. */
    private final boolean          restartable;

    public LanczosState (LinearOperator operator, LinearOperator preconditioner, DataSource rhs,
                                  boolean check, double shift, double bound, boolean restartable) {

        this.operator = operator;
        this.preconditioner = preconditioner;
        this.initialGuess = rhs;
        workspace = new ArrayDataSource(rhs.getDimension());

        // option for detecting divergence
        this.bound = bound;
        weighted = check;
        this.shift = shift;

        diagonal = (preconditioner == null) ? rhs : preconditioner.operate(rhs);

        // residuals are not yet rejected
        stepRejected = false;

        this.restartable = restartable;

    }

    /**
     * Updates the convergence estimates after a step.
     */
    private void computeResidual() {

        final double alpha = MathFunctions.sqrt(sumSquares);
        final double beta = MathFunctions.sqrt(accumulated);
        final double dd = alpha * LanczosState.unit;
        final double gg = alpha * beta * LanczosState.unit;
        final double psi = alpha * beta * bound;

        final double abar = (rotation != 0.0) ? rotation : dd;

        final double dbar = rho * rho + auxScalar * auxScalar;
        distance = MathFunctions.sqrt(dbar);
        final double xState = scaling * delta;
        threshold = (xState * this.beta) / MathFunctions.abs(abar);

        double ratio = 0.0;
        if (distance <= threshold) {
            ratio = residual / normScale;
        } else {
            ratio = residual / MathFunctions.min(normScale, MathFunctions.abs(abar));
        }

        if (ratio * LanczosState.unit >= 0.1) {
            throw new IllConditionedOperatorException (ratio);
        }

        if (delta <= gg) {
            throw new SingularOperatorException();
        }
        error = MathFunctions.min(threshold, distance);

        // Exit if this solution is not accurate enough
        stepRejected = threshold <= gg || threshold <= psi;

    }

    /**
     * Performs one Lanczos step and updates the solution estimates.
     */
    public void iterate () {

        DataSource direction0 = direction.mapMultiply(1 / beta);

        direction = operator.operate(direction0);

        LanczosState.combine(-shift, direction0, -beta / lastAlpha, gradient, direction);

        final double alpha0 = direction0.dotProduct(direction);

        LanczosState.axpy(-alpha0 / beta, prevDirection, direction);

        gradient = prevDirection;
        prevDirection = direction;

        if (preconditioner != null) {
            direction = preconditioner.operate(prevDirection);
        }

        lastAlpha = beta;

        beta = prevDirection.dotProduct(direction);

        if (beta < 0) {
            LanczosState.failOperator(preconditioner, direction);
        }
        beta = MathFunctions.sqrt(beta);

        sumSquares += (alpha0 * alpha0 + lastAlpha * lastAlpha + beta * beta);

        // Compute the next plane rotation.
        final double rho0 = MathFunctions.sqrt(rotation * rotation + lastAlpha * lastAlpha);
        final double rotor0 = rotation / rho0;
        final double rotor1 = lastAlpha / rho0;
        final double theta0 = rotor0 * auxiliary + rotor1 * alpha0;
        rotation = rotor1 * auxiliary - rotor0 * alpha0;
        final double lambda = rotor1 * beta;
        auxiliary = -rotor0 * beta;

        final double acc1 = rho / rho0;
        final double rotor0Ov = rotor0 * acc1;
        final double rotor1Ov = rotor1 * acc1;

        final int length = workspace.getDimension();

        for (int i = 0; i < length; i++) {
            final double distVal = workspace.getEntry(i);
            final double dist0Val = direction0.getEntry(i);
            final double dirVal = basis.getEntry(i);
            workspace.setEntry(i, distVal + rotor0Ov * dirVal + rotor1Ov * dist0Val);
            basis.setEntry(i, rotor1 * dirVal - rotor0 * dist0Val);
        }

        accumulatedShift += scaling * rotor0 * acc1;
        scaling *= rotor1;

        residual = MathFunctions.max(residual, rho0);
        normScale = MathFunctions.min(normScale, rho0);
        accumulated += acc1 * acc1;
        rho = auxScalar - theta0 * acc1;
        auxScalar = -lambda * acc1;

        computeResidual();

    }

    /**
     * Copies the current solution estimate into the given vector.
     * 
     * @param dst Array into which variables of the x vector should be copied.
     */
    public void fillStep (final DataSource dst) {

        final int length = workspace.getDimension();
        if (distance < threshold) {
            if (!weighted) {

                dst.setSubVector(0, workspace);
            } else {
                final double t = accumulatedShift / delta;
                for (int i = 0; i < length; i++) {
                    final double diagVal = diagonal.getEntry(i);
                    final double distVal = workspace.getEntry(i);
                    dst.setEntry(i, distVal + t * diagVal);

                }
            }
        } else {

            final double alpha = MathFunctions.sqrt(sumSquares);

            final double abar = (rotation != 0.0) ? rotation : alpha * LanczosState.unit;

            final double rhs = rho / abar;

            final double t = (accumulatedShift + scaling * rhs) / delta;

            if (!weighted) {
                for (int i = 0; i < length; i++) {
                    final double distVal = workspace.getEntry(i);
                    final double baseVal = basis.getEntry(i);
                    dst.setEntry(i, distVal + rhs * baseVal);
                }
            } else {
                for (int i = 0; i < length; i++) {
                    final double distVal = workspace.getEntry(i);
                    final double baseVal = basis.getEntry(i);
                    final double diagVal = diagonal.getEntry(i);
                    dst.setEntry(i, distVal + rhs * baseVal + t * diagVal);
                }
            }
        }

    }

    /**
     * Tests for convergence.
     * 
     * @return {@code true} if convergence has been reached,
     *         {@code false} otherwise.
     * @see #getError()
     */
    public boolean isConverged () {
        return beta < LanczosState.unit;
    }

    /**
     * The error is available during computation.
     * 
     * @return error
     */
    public double getError () {
        return error;
    }

    /**
     * Initialize the iterations, starting from the right-hand side.
     */
    public void initialize () {

        workspace.set(0.0);

        gradient = initialGuess.copy();
        direction = (preconditioner == null) ? initialGuess.copy() : preconditioner.operate(gradient);
        if ((preconditioner != null) && restartable) {
            LanczosState.checkOrthogonality(preconditioner, gradient, direction, preconditioner.operate(direction));
        }

        delta = gradient.dotProduct(direction);
        if (delta < 0) {
            LanczosState.failOperator(preconditioner, direction);
        }

        if (delta == 0.0) {
            degenerate = true;
            return;
        }

        degenerate = false;

        delta = MathFunctions.sqrt(delta);

        // normalize
        DataSource direction0 = direction.mapMultiply(1.0 / delta);

        direction = operator.operate(direction0);

        if (restartable) {
            LanczosState.checkOrthogonality(operator, direction0, direction, operator.operate(direction));
        }

        LanczosState.axpy(-shift, direction0, direction);

        final double alpha0 = direction0.dotProduct(direction);
        LanczosState.axpy(-alpha0 / delta, gradient, direction);

        // orthogonalize again against the normalized vector
        final double alpha1 = direction0.dotProduct(direction);
        final double norm0 = direction0.dotProduct(direction0);
        LanczosState.axpy(-alpha1 / norm0, direction0, direction);

        prevDirection = direction.copy();

        if (preconditioner != null) {
            direction = preconditioner.operate(prevDirection);
        }

        lastAlpha = delta;
        beta = prevDirection.dotProduct(direction);

        if (beta < 0) {
            LanczosState.failOperator(preconditioner, direction);
        }
        beta = MathFunctions.sqrt(beta);

        threshold = delta;
        rotation = alpha0;
        auxiliary = beta;
        rho = delta;
        auxScalar = 0.0;
        accumulatedShift = 0.0;
        scaling = 1.0;
        sumSquares = alpha0 * alpha0 + beta * beta;
        accumulated = 0;
        residual = MathFunctions.abs(alpha0) + LanczosState.unit;
        normScale = residual;

        if (weighted) {
            basis = new ArrayDataSource(operator.getRowCount());
            basis.set(0.0);
        } else {
            basis = direction0;
        }

        computeResidual();

    }


    /**
     * Performs <code>y &lt;- y + a * x</code>.
     *
     * @param a a.
     * @param x x.
     * @param y y.
     */
    private static void axpy (final double a,
                                                final DataSource x,
                                                final DataSource y) {
        int m = x.getDimension();
            for (int i = 0; i < m; i++) {
                y.setEntry(i,y.getEntry(i) + a * x.getEntry(i));
            }
    }

    /**
     * Returns whether the last step was rejected by the accuracy test.
     *
     * @return True if the step was rejected
     */
    public boolean isStepRejected () {
        return stepRejected;
    }

    /**
     * Check operator orthogonality.
     *
     * @param operator operator being checked
     * @param v1 first vector for computing scalar product
     * @param v2 second vector for computing scalar product
     * @param v3 third vector for computing scalar product
     * @throws NonSymmetricOperatorException If the norms of the vectors differ significantly.
     */
    private static void checkOrthogonality (final LinearOperator operator,
                                                                final DataSource v1, final DataSource v2,
                                                                final DataSource v3) throws NonSymmetricOperatorException {
        final double norm2 = v2.dotProduct(v2);
        final double scalar = v1.dotProduct(v3);
        final double threshold = (norm2 + LanczosState.unit) * LanczosState.tolerance;
        if (MathFunctions.abs(norm2 - scalar) > threshold) {
            final NonSymmetricOperatorException exception = new NonSymmetricOperatorException();
            final ExceptionContext context = exception.getContext();
            context.setValue("operator", operator);
            context.setValue("vector1", v1);
            context.setValue("vector2", v2);
            context.setValue("threshold", threshold);
            throw exception;
        }
    }

    /**
     * Throws a {@link NonPositiveDefiniteOperatorException} for a given operator and vector.
     *
     * @param preconditioner operator being checked
     * @param vector vector being checked
     */
    private static void failOperator (final LinearOperator preconditioner,
                                                           final DataSource vector)  throws NonPositiveDefiniteOperatorException {
        final NonPositiveDefiniteOperatorException exception = new NonPositiveDefiniteOperatorException();
        final ExceptionContext context = exception.getContext();
        context.setValue("operator", preconditioner);
        context.setValue("vector", vector);
        throw exception;
    }

    /**
     * Computes <code>y &lt;- a1 * x + b1 * p + y</code>.
     *
     * @param a1 factor of x
     * @param x first vector
     * @param b1 factor of p
     * @param p second vector
     * @param y vector updated in place
     */
    private static void combine (final double a1, final DataSource x,
                                                  final double b1, final DataSource p, final DataSource y) {
        final int n = y.getDimension();
        for (int i = 0; i < n; ++i) {
            final double v = a1 * x.getEntry(i) + b1 * p.getEntry(i) + y.getEntry(i);
            y.setEntry(i, v);

        }
    }

    /**
     * Whether this problem is degenerate.
     * @return whether this problem is degenerate
     */
    public boolean isDegenerate () {
        return degenerate;
    }
}

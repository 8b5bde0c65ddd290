package unnamed;

/**
 * A root finder by the secant line through the ends of a bracket (false position): each new point
 * replaces the end whose value has its sign, so the root stays bracketed.
 */
public abstract class AbstractSolver extends PairShapeBase {

    /** The update of the kept end. */
    private final Level2 method;

    protected AbstractSolver(final double absoluteAccuracy, final Level2 method) {
        super(absoluteAccuracy);
        this.method = method;
    }

    protected AbstractSolver(final double relativeAccuracy, final double absoluteAccuracy, final Level2 method) {
        super(relativeAccuracy, absoluteAccuracy);
        this.method = method;
    }

    protected AbstractSolver(final double relativeAccuracy, final double absoluteAccuracy,
            final double functionValueAccuracy, final Level2 method) {
        super(relativeAccuracy, absoluteAccuracy, functionValueAccuracy);
        this.method = method;
    }

    @Override
    public double doIntegrate() throws FunctionEvaluationException, EvaluationException {
        double x0 = getLowerBound2();
        double x1 = getUpperBound2();
        double f0 = evaluate(x0);
        double f1 = evaluate(x1);
        if (f0 == 0.0) {
            return x0;
        }
        if (f1 == 0.0) {
            return x1;
        }
        verifyBracket(x0, x1);

        final double ftol = getUpperBound();
        final double atol = getLowerBound();
        final double rtol = getTolerance();

        while (true) {
            final double x = x1 - ((f1 * (x1 - x0)) / (f1 - f0));
            final double fx = evaluate(x);
            if (fx == 0.0) {
                return x;
            }

            if (f1 * fx < 0) {
                // the root lies between x1 and x: x1 becomes the kept end
                x0 = x1;
                f0 = f1;
            } else if (method == Level2.DEFAULT && x == x1) {
                // no progress: move the kept end towards the root by the tolerance
                x0 = 0.5 * (x0 + x1 - Math.max(rtol * Math.abs(x1), atol));
                f0 = evaluate(x0);
            }
            x1 = x;
            f1 = fx;

            if (Math.abs(f1) <= ftol) {
                return x1;
            }
            if (Math.abs(x1 - x0) < Math.max(rtol * Math.abs(x1), atol)) {
                return x1;
            }
        }
    }
}

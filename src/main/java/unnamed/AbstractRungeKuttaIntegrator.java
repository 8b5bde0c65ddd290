package unnamed;

import java.lang.reflect.Array;

/**
 * Base of the embedded Runge-Kutta integrators, which control the size of their steps: each step
 * is computed with two methods of different orders, and their difference estimates the error of
 * the step. A step whose error is too large is done again with a smaller size; the size of the
 * next step follows from the error of the last one.
 * @param <T> the type of the field elements
 */
public abstract class AbstractRungeKuttaIntegrator<T extends FieldElement2<T>>
        extends AbstractOptimizer2<T> implements CoefficientsProvider<T> {

    /** Index of the stage whose derivative is the one at the end of the step, or -1. */
    private final int fsal;

    /** Time nodes of the stages after the first. */
    private final T[] nodes;

    /** Coefficients of the stages after the first. */
    private final T[][] coefficients;

    /** Weights of the stages. */
    private final T[] weights;

    /** Exponent of the error in the step size control: -1 / order. */
    private final double exponent;

    private static final double SAFETY = 0.9;
    private static final double MIN_REDUCTION = 0.2;
    private static final double MAX_GROWTH = 10.0;

    /** Smallest and greatest step size. */
    private final double minStep;
    private final double maxStep;

    /** Tolerances that apply to every component. */
    protected final double scalAbsoluteTolerance;
    protected final double scalRelativeTolerance;

    /** Tolerances of each component, or null. */
    protected final double[] vecAbsoluteTolerance;
    protected final double[] vecRelativeTolerance;

    /** Number of components of the main state. */
    protected int mainSetDimension;

    protected AbstractRungeKuttaIntegrator(final FieldContext<T> field, final String name, final int fsal,
            final double minStep, final double maxStep, final double scalAbsoluteTolerance,
            final double scalRelativeTolerance) {
        this(field, name, fsal, minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance, null, null);
    }

    protected AbstractRungeKuttaIntegrator(final FieldContext<T> field, final String name, final int fsal,
            final double minStep, final double maxStep, final double[] vecAbsoluteTolerance,
            final double[] vecRelativeTolerance) {
        this(field, name, fsal, minStep, maxStep, 0.0, 0.0, vecAbsoluteTolerance.clone(),
                vecRelativeTolerance.clone());
    }

    private AbstractRungeKuttaIntegrator(final FieldContext<T> field, final String name, final int fsal,
            final double minStep, final double maxStep, final double scalAbsoluteTolerance,
            final double scalRelativeTolerance, final double[] vecAbsoluteTolerance,
            final double[] vecRelativeTolerance) {
        super(field, name);
        this.fsal = fsal;
        this.minStep = MathUtils.abs(minStep);
        this.maxStep = MathUtils.abs(maxStep);
        this.scalAbsoluteTolerance = scalAbsoluteTolerance;
        this.scalRelativeTolerance = scalRelativeTolerance;
        this.vecAbsoluteTolerance = vecAbsoluteTolerance;
        this.vecRelativeTolerance = vecRelativeTolerance;
        this.nodes = createNodes();
        this.coefficients = createCoefficients();
        this.weights = createWeights();
        this.exponent = -1.0 / getOrder();
    }

    /** @return p / q as a field element */
    protected T fraction(final int p, final int q) {
        return getContext().getZero().add(p).divide(q);
    }

    /** @return the order of the method */
    public abstract int getOrder();

    /** Creates the interpolator of one step. */
    public abstract AbstractStepper<T> createState(boolean forward, T[][] yDotK, GenericBasis<T> globalPreviousState,
            GenericBasis<T> globalCurrentState, FieldStepHandler<T> mapper);

    /**
     * @return the error of a step relative to the tolerances: below 1 the step is accepted
     */
    public abstract T estimateError(T[][] yDotK, T[] y0, T[] y1, T h);

    @SuppressWarnings("unchecked")
    private T[] newArray(final int length) {
        return (T[]) Array.newInstance(getContext().getFieldType(), length);
    }

    @SuppressWarnings("unchecked")
    private T[][] newMatrix(final int rows) {
        return (T[][]) Array.newInstance(getContext().getFieldType(), rows, 0);
    }

    @Override
    public GenericBasis<T> search(final TextLabels<T> equations, final Base<T> initialState, final T finalTime) {
        checkSignificance(initialState, finalTime);
        final T t0 = initialState.getTime();
        final T[] y0 = equations.getMapper().extractState(initialState);
        setOptimum(optimize(equations, t0, y0, finalTime));
        final boolean forward = finalTime.subtract(t0).getReal() > 0;
        mainSetDimension = initialState.getDimension();

        final int stages = nodes.length + 1;
        T[] y = y0;
        final T[][] yDotK = newMatrix(stages);
        final T[] yTmp = newArray(y0.length);

        T hNew = getContext().getZero();
        boolean firstTime = true;
        setConverged(false);
        do {
            double error = 10.0;
            while (error >= 1.0) {
                y = equations.getMapper().extractState(getOptimum());
                yDotK[0] = equations.getMapper().extractDerivative(getOptimum());

                if (firstTime) {
                    final double[] scale = new double[mainSetDimension];
                    for (int i = 0; i < scale.length; ++i) {
                        scale[i] = vecAbsoluteTolerance == null
                                ? scalAbsoluteTolerance + scalRelativeTolerance * MathUtils.abs(y[i].getReal())
                                : vecAbsoluteTolerance[i] + vecRelativeTolerance[i] * MathUtils.abs(y[i].getReal());
                    }
                    hNew = initializeStep(forward, scale, getOptimum(), equations);
                    firstTime = false;
                }

                setStartPoint(hNew);
                final T stepStart = getOptimum().getTime();
                final double overshoot = stepStart.add(getStartPoint()).subtract(finalTime).getReal();
                if (forward ? overshoot >= 0.0 : overshoot <= 0.0) {
                    setStartPoint(finalTime.subtract(stepStart));
                }
                final T h = getStartPoint();

                for (int k = 1; k < stages; ++k) {
                    for (int j = 0; j < y0.length; ++j) {
                        T sum = yDotK[0][j].multiply(coefficients[k - 1][0]);
                        for (int l = 1; l < k; ++l) {
                            sum = sum.add(yDotK[l][j].multiply(coefficients[k - 1][l]));
                        }
                        yTmp[j] = y[j].add(h.multiply(sum));
                    }
                    yDotK[k] = mapPoints(stepStart.add(h.multiply(nodes[k - 1])), yTmp);
                }

                for (int j = 0; j < y0.length; ++j) {
                    T sum = yDotK[0][j].multiply(weights[0]);
                    for (int l = 1; l < stages; ++l) {
                        sum = sum.add(yDotK[l][j].multiply(weights[l]));
                    }
                    yTmp[j] = y[j].add(h.multiply(sum));
                }

                error = estimateError(yDotK, y, yTmp, h).getReal();
                if (error >= 1.0) {
                    hNew = filterStep(h.getReal() * growth(error), forward, false);
                }
            }

            final T stepEnd = getOptimum().getTime().add(getStartPoint());
            final T[] yDotTmp = (fsal >= 0) ? yDotK[fsal] : mapPoints(stepEnd, yTmp);
            final GenericBasis<T> stateTmp = new GenericBasis<T>(stepEnd, yTmp.clone(), yDotTmp);
            System.arraycopy(yTmp, 0, y, 0, y0.length);

            setOptimum(solve(createState(forward, yDotK, getOptimum(), stateTmp, equations.getMapper()), finalTime));

            if (!isConverged()) {
                final double scaledH = getStartPoint().getReal() * growth(error);
                final double nextT = getOptimum().getTime().getReal() + scaledH;
                final boolean nextIsLast = forward ? nextT >= finalTime.getReal() : nextT <= finalTime.getReal();
                hNew = filterStep(scaledH, forward, nextIsLast);
                final double filteredNextT = getOptimum().getTime().add(hNew).getReal();
                if (forward ? filteredNextT >= finalTime.getReal() : filteredNextT <= finalTime.getReal()) {
                    hNew = finalTime.subtract(getOptimum().getTime());
                }
            }
        } while (!isConverged());

        final GenericBasis<T> finalState = getOptimum();
        setOptimum(null);
        setStartPoint(null);
        return finalState;
    }

    /** @return the factor by which the step size changes after a step of the given error */
    private double growth(final double error) {
        return MathUtils.min(MAX_GROWTH, MathUtils.max(MIN_REDUCTION, SAFETY * MathUtils.pow(error, exponent)));
    }

    /**
     * Keeps a step size between the smallest and the greatest.
     * @param acceptSmall whether a step below the smallest size is raised to it instead of refused
     */
    private T filterStep(double h, final boolean forward, final boolean acceptSmall) {
        if (MathUtils.abs(h) < minStep) {
            if (!acceptSmall) {
                throw new MathException(LocalizedFormats.TOO_SMALL, Double.valueOf(MathUtils.abs(h)), Double.valueOf(minStep));
            }
            h = forward ? minStep : -minStep;
        }
        if (h > maxStep) {
            h = maxStep;
        } else if (h < -maxStep) {
            h = -maxStep;
        }
        return getContext().getZero().add(h);
    }

    /**
     * The size of the first step, from the state, its derivative and the derivative after a
     * small Euler step, each measured against the tolerances.
     */
    private T initializeStep(final boolean forward, final double[] scale, final GenericBasis<T> state0,
            final TextLabels<T> equations) {
        final T[] y0 = equations.getMapper().extractState(state0);
        final T[] yDot0 = equations.getMapper().extractDerivative(state0);

        double yOnScale2 = 0;
        double yDotOnScale2 = 0;
        for (int j = 0; j < scale.length; ++j) {
            final double ratio = y0[j].getReal() / scale[j];
            yOnScale2 += ratio * ratio;
            final double ratioDot = yDot0[j].getReal() / scale[j];
            yDotOnScale2 += ratioDot * ratioDot;
        }

        double h = (yOnScale2 < 1.0e-10 || yDotOnScale2 < 1.0e-10)
                ? 1.0e-6 : 0.01 * MathUtils.sqrt(yOnScale2 / yDotOnScale2);
        if (!forward) {
            h = -h;
        }

        final T t0 = state0.getTime();
        final T[] y1 = newArray(y0.length);
        for (int j = 0; j < y0.length; ++j) {
            y1[j] = y0[j].add(yDot0[j].multiply(h));
        }
        final T[] yDot1 = mapPoints(t0.add(h), y1);

        double yDDotOnScale = 0;
        for (int j = 0; j < scale.length; ++j) {
            final double ratioDotDot = (yDot1[j].getReal() - yDot0[j].getReal()) / scale[j];
            yDDotOnScale += ratioDotDot * ratioDotDot;
        }
        yDDotOnScale = MathUtils.sqrt(yDDotOnScale) / h;

        final double maxInv2 = MathUtils.max(MathUtils.sqrt(yDotOnScale2), yDDotOnScale);
        final double h1 = maxInv2 < 1.0e-15
                ? MathUtils.max(1.0e-6, 0.001 * MathUtils.abs(h))
                : MathUtils.pow(0.01 / maxInv2, 1.0 / getOrder());
        h = MathUtils.min(100.0 * MathUtils.abs(h), h1);
        h = MathUtils.max(h, 1.0e-12 * MathUtils.abs(t0.getReal()));
        h = MathUtils.max(minStep, MathUtils.min(maxStep, h));
        if (!forward) {
            h = -h;
        }
        return getContext().getZero().add(h);
    }
}

package unnamed;

import java.util.Comparator;

/**
 * Nelder-Mead simplex with reflection, expansion and contraction steps.
 */
@Deprecated
public class NelderMeadSimplex extends AbstractSimplex {

    /**
     * Default contraction coefficient.
     */
    private static final double DEFAULT_CONTRACTION = 0.5;
    /**
     * Default expansion coefficient.
     */
    private static final double DEFAULT_EXPANSION = 2.0;

    /** Expansion coefficient. */
    private final double expansion;
    /** Contraction coefficient. */
    private final double outsideContraction;

    /**
     * Builds a simplex with expansion 2.0, contraction 0.5 and scale 1.0.
     * @param n Space dimension.
     */
    public NelderMeadSimplex(final int n) {
        this(n, 1.0);
    }

    /** Builds a simplex with expansion 2.0 and contraction 0.5.
     * @param step Steps of the initial simplex.
     */
    public NelderMeadSimplex(double[] step) {
        this(step, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    /**
     * Builds a simplex with scale 1.0.
     * @param n Space dimension.
     * @param expansion Expansion coefficient.
     * @param contraction Contraction coefficient.
     */
    public NelderMeadSimplex(final int n,
                             final double expansion,
                             final double contraction) {
        this(n, 1.0, expansion, contraction);
    }

    /**
     * @param step Steps of the initial simplex.
     * @param expansion Expansion coefficient.
     * @param contraction Contraction coefficient.
     */
    public NelderMeadSimplex(final double[] step,
                             final double expansion,
                             final double contraction) {
        super(step);
        this.expansion = expansion;
        this.outsideContraction = contraction;
    }

    /**
     * Builds a simplex with expansion 2.0 and contraction 0.5.
     * @param n Space dimension.
     * @param scale Scale of the initial simplex.
     */
    public NelderMeadSimplex(final int n, final double scale) {
        this(n, scale, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    /**
     * @param n Space dimension.
     * @param scale Scale of the initial simplex.
     * @param expansion Expansion coefficient.
     * @param contraction Contraction coefficient.
     */
    public NelderMeadSimplex(final int n,
                             final double scale,
                             final double expansion,
                             final double contraction) {
        super(n, scale);
        this.expansion = expansion;
        this.outsideContraction = contraction;
    }

    /**
     * Builds a simplex with the provided coefficients.
     * @param startConfiguration Initial simplex.
     * @param expansion Expansion coefficient.
     * @param contraction Contraction coefficient.
     */
    public NelderMeadSimplex(final double[][] startConfiguration,
                             final double expansion,
                             final double contraction) {
        super(startConfiguration);
        this.expansion = expansion;
        this.outsideContraction = contraction;
    }

    /**
     * Builds a simplex with expansion 2.0 and contraction 0.5.
     * @param startConfiguration Initial simplex.
     */
    public NelderMeadSimplex(final double[][] startConfiguration) {
        this(startConfiguration, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    @Override
    public void iterate(final MultivariateFunction evaluationFunction, Comparator<PointValuePair> comparator) {
        final PointValuePair[] original = getPoints();
        final PointValuePair reflected = reflectAndShrink(evaluationFunction, original, 1, comparator);
        final PointValuePair best = original[0];

        if (comparator.compare(reflected, best) < 0) {

            // Compute the expanded coordinates.
            final PointValuePair[] reflectedSimplex = getPoints();

            final PointValuePair expanded = reflectAndShrink(evaluationFunction, original, expansion, comparator);

            if (comparator.compare(reflected, expanded) <= 0) {
                // Keep the reflected simplex.
                setPoints(reflectedSimplex);
            }
        } else {
            // Compute the contracted coordinates.
            reflectAndShrink(evaluationFunction, original, outsideContraction, comparator);
        }
    }

    /**
     * Moves every vertex but the first through the first one by the given
     * coefficient, then evaluates and sorts the simplex.
     * @param evaluationFunction Evaluation function.
     * @param original Original simplex.
     * @param coeff Coefficient.
     * @param comparator Comparator to use to sort simplex vertices from best to worst.
     * @return the best vertex.
     */
    private PointValuePair reflectAndShrink(final MultivariateFunction evaluationFunction,
                                               final PointValuePair[] original,
                                               final double coeff,
                                               final Comparator<PointValuePair> comparator) {
        final double[] xSmallest = original[0].getPoint();

        setPoint(0, original[0]);

        final int n = getDimension();

        for (int i = 1; i < getSize(); i++) {
            final double[] xOriginal = original[i].getPoint();
            final double[] xReflected = new double[n];
            for (int j = 0; j < n; j++) {
                xReflected[j] = xSmallest[j] + coeff * (xSmallest[j] - xOriginal[j]);
            }
            setPoint(i, new PointValuePair(xReflected, Double.NaN, false));
        }
        evaluate(evaluationFunction, comparator);
        return getPoint(0);
    }
}

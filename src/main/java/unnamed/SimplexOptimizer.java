/*
 * Runs a simplex search step in which every vertex except vertex 0 is moved relative to vertex 0.
 * Each iteration first reflects with coefficient 1; if the result beats the previous best, it also
 * tries expansionFactor and keeps whichever simplex is better, and otherwise it applies
 * contractionFactor. Constructors hand a start point, an explicit simplex, or a dimension with a
 * step size to BaseSimplex, defaulting to 2.0 for expansion and 0.5 for contraction.
 */
package unnamed;

import java.util.Comparator;

public class SimplexOptimizer extends BaseSimplex  {
    private final double expansionFactor;

    private static final double DEFAULT_CONTRACTION = 0.5;

    private final double contractionFactor;

    private static final double DEFAULT_EXPANSION = 2.0;

    // Moves every vertex away from the first one by the given coefficient, then re-evaluates.
    private WeightedArray reflectSimplex(final ObjectiveFunction simplex, WeightedArray[] vertices, double coeff,
                                         final Comparator<WeightedArray> comparator) {
        // Vertex 0 is kept as it is and the others are built from it; new points carry NaN values
        // so that evaluate recomputes them. With x0 = 0 and xi = 2, coefficient 1 gives -2, 2.0
        // gives -4 and 0.5 gives -1.
        final double[] centroidCoords = vertices[0].getValues();
        setPoint(0, vertices[0]);
        final int dim = getDimension();
        for (int i = 1; i < getSize(); i++) {
            final double[] xi = vertices[i].getValues();
            final double[] xiNew = new double[dim];
            for (int j = 0; j < dim; j++) {
                xiNew[j] = centroidCoords[j] + coeff * (centroidCoords[j] - xi[j]);
            }
            setPoint(i, new WeightedArray(xiNew, Double.NaN, false));
        }

        evaluate(simplex, comparator);

        return getPoint(0);
    }

    public SimplexOptimizer(double[] startPoint) {
        this(startPoint, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    /**
     * Uses a unit step size for building the initial simplex.
     */
    public SimplexOptimizer(int n,
                            double expansion,
                            double contraction) {
        this(n, 1d, expansion, contraction);
    }

    public SimplexOptimizer(int n) {
        this(n, 1d);
    }

    public SimplexOptimizer(int n, double scale) {
        this(n, scale, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    public SimplexOptimizer(double[] startPoint,
                            double expansion,
                            double contraction) {
        super(startPoint);
        expansionFactor = expansion;
        contractionFactor = contraction;
    }

    public SimplexOptimizer(double[][] simplex,
                            double expansion,
                            double contraction) {
        super(simplex);
        expansionFactor = expansion;
        contractionFactor = contraction;
    }

    public SimplexOptimizer(double[][] simplex) {
        this(simplex, DEFAULT_EXPANSION, DEFAULT_CONTRACTION);
    }

    public SimplexOptimizer(int n,
                            double hN,
                            double expansion,
                            double contraction) {

        super(n, hN);
        expansionFactor = expansion;
        contractionFactor = contraction;
    }

    @Override
    public void iterate(final ObjectiveFunction simplex,
                        final Comparator<WeightedArray> comparator) {
        // Captured before any change, so the expansion and contraction steps start from the
        // pre-reflection vertices, not from the reflected ones.
        final WeightedArray[] original = getPoints();
        final WeightedArray best = original[0];

        WeightedArray reflected = reflectSimplex(simplex, original, 1, comparator);
        if (comparator.compare(reflected, best) < 0) {
            // Snapshot of the reflected simplex, restored if expansion does no better.
            WeightedArray[] oldSimplex = getPoints();
            WeightedArray expanded = reflectSimplex(simplex, original, expansionFactor, comparator);
            // On a tie the reflected simplex is kept; the expanded one stays only when it compares
            // strictly better.
            if (comparator.compare(reflected, expanded) <= 0) {
                setPoints(oldSimplex);
            }
            return;
        }
        reflectSimplex(simplex, original, contractionFactor, comparator);
    }
}

package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A simplex of n + 1 vertices in a space of n dimensions, for the direct search optimizers. The
 * vertices are kept sorted from best to worst by the comparator given to
 * {@link #evaluate(MultivariateFunction, Comparator)}.
 */
@Deprecated
public abstract class AbstractSimplex {
    /** The vertices. */
    private PointValuePair[] simplex;
    /** The start configuration, relative to the first vertex. */
    private double[][] startConfiguration;
    /** Space dimension. */
    private final int dimension;

    /**
     * A hypercube simplex with sides of length 1.
     * @param n Space dimension.
     */
    protected AbstractSimplex(int n) {
        this(n, 1.0);
    }

    /**
     * A hypercube simplex with sides of the given length.
     * @param n Space dimension.
     * @param sideLength Length of the sides.
     */
    protected AbstractSimplex(int n, double sideLength) {
        this(hypercubeSteps(n, sideLength));
    }

    /**
     * A simplex whose vertex i + 1 lies at steps[0..i] from the first vertex.
     * @param steps Steps along the axes, none of them zero.
     */
    protected AbstractSimplex(final double[] steps) {
        if (steps == null) {
            throw new NullArgumentException2();
        }
        if (steps.length == 0) {
            throw new ZeroValueException();
        }
        dimension = steps.length;
        startConfiguration = new double[dimension][dimension];
        for (int i = 0; i < dimension; i++) {
            final double[] vertexI = startConfiguration[i];
            for (int j = 0; j < i + 1; j++) {
                if (steps[j] == 0.0) {
                    throw new ZeroValueException();
                }
                vertexI[j] = steps[j];
            }
        }
    }

    /**
     * A simplex from its n + 1 vertices; all but the first are taken relative to the first.
     * @param referenceSimplex The vertices.
     */
    protected AbstractSimplex(final double[][] referenceSimplex) {
        if (referenceSimplex.length <= 0) {
            throw new ZeroValueException();
        }
        dimension = referenceSimplex.length - 1;
        startConfiguration = new double[dimension][dimension];
        final double[] ref0 = referenceSimplex[0];
        for (int i = 0; i < referenceSimplex.length; i++) {
            final double[] refI = referenceSimplex[i];
            if (refI.length != dimension) {
                throw new IllegalArgumentException(String.valueOf(refI.length));
            }
            for (int j = 0; j < i; j++) {
                final double[] refJ = referenceSimplex[j];
                boolean allEquals = true;
                for (int k = 0; k < dimension; k++) {
                    if (refI[k] != refJ[k]) {
                        allEquals = false;
                        break;
                    }
                }
                if (allEquals) {
                    throw new IllegalArgumentException(String.valueOf(i));
                }
            }
            if (i > 0) {
                final double[] confI = startConfiguration[i - 1];
                for (int k = 0; k < dimension; k++) {
                    confI[k] = refI[k] - ref0[k];
                }
            }
        }
    }

    private static double[] hypercubeSteps(int n, double sideLength) {
        final double[] steps = new double[n];
        Arrays.fill(steps, sideLength);
        return steps;
    }

    /** @return the space dimension */
    public int getDimension() {
        return dimension;
    }

    /** @return the number of vertices, dimension + 1 */
    public int getSize() {
        return simplex.length;
    }

    /**
     * One step of the search: moves the simplex towards the optimum.
     * @param evaluationFunction Evaluation function.
     * @param comparator Comparator to sort the vertices from best to worst.
     */
    public abstract void iterate(final MultivariateFunction evaluationFunction, final Comparator<PointValuePair> comparator);

    /**
     * Places the simplex at a start point; the values of its vertices are yet unknown.
     * @param startPoint The first vertex.
     */
    public void build(final double[] startPoint) {
        if (dimension != startPoint.length) {
            throw new IllegalArgumentException(String.valueOf(startPoint.length));
        }
        simplex = new PointValuePair[dimension + 1];
        simplex[0] = new PointValuePair(startPoint, Double.NaN);
        for (int i = 0; i < dimension; i++) {
            final double[] confI = startConfiguration[i];
            final double[] vertexI = new double[dimension];
            for (int k = 0; k < dimension; k++) {
                vertexI[k] = startPoint[k] + confI[k];
            }
            simplex[i + 1] = new PointValuePair(vertexI, Double.NaN);
        }
    }

    /**
     * Evaluates every vertex whose value is unknown, then sorts the vertices from best to worst.
     * @param evaluationFunction Evaluation function.
     * @param comparator Comparator to sort the vertices.
     */
    public void evaluate(final MultivariateFunction evaluationFunction, final Comparator<PointValuePair> comparator) {
        for (int i = 0; i < simplex.length; i++) {
            final PointValuePair vertex = simplex[i];
            final double[] point = vertex.getPoint();
            if (Double.isNaN(vertex.getValue())) {
                simplex[i] = new PointValuePair(point, evaluationFunction.evaluate(point), false);
            }
        }
        Arrays.sort(simplex, comparator);
    }

    /** @return a copy of the vertices */
    public PointValuePair[] getPoints() {
        final PointValuePair[] copy = new PointValuePair[simplex.length];
        System.arraycopy(simplex, 0, copy, 0, simplex.length);
        return copy;
    }

    /**
     * @param index Index of the vertex.
     * @return the vertex
     */
    public PointValuePair getPoint(int index) {
        if (index < 0 || index >= simplex.length) {
            throw new NumericInterval(Integer.valueOf(index), Integer.valueOf(simplex.length), false);
        }
        return simplex[index];
    }

    protected void setPoint(int index, PointValuePair point) {
        if (index < 0 || index >= simplex.length) {
            throw new NumericInterval(Integer.valueOf(index), Integer.valueOf(simplex.length), false);
        }
        simplex[index] = point;
    }

    protected void setPoints(PointValuePair[] points) {
        if (points.length != simplex.length) {
            throw new IllegalArgumentException(String.valueOf(points.length));
        }
        simplex = points;
    }
}

package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The simplex of a direct search: its vertices, each with the value of the objective,
 * kept sorted from best to worst. Subclasses say how one iteration moves the vertices.
 */
public abstract class BaseSimplex {

    private WeightedArray[] simplex;
    private final double[][] startConfiguration;
    private final int dimension;

    /**
     * A hypercube simplex with sides of length 1.
     *
     * @param n the dimension of the space
     */
    protected BaseSimplex(int n) {
        this(n, 1d);
    }

    /**
     * A hypercube simplex.
     *
     * @param n the dimension of the space
     * @param sideLength the length of the sides of the hypercube
     */
    protected BaseSimplex(int n, double sideLength) {
        this(hypercubeSteps(n, sideLength));
    }

    /**
     * A simplex whose vertex i (after the start point) is the start point moved by
     * the first i + 1 steps.
     *
     * @param steps the steps along each axis, none zero
     */
    protected BaseSimplex(final double[] steps) {
        if (steps == null || steps.length == 0) {
            throw new IllegalArgumentException();
        }
        dimension = steps.length;
        startConfiguration = new double[dimension][dimension];
        for (int i = 0; i < dimension; i++) {
            final double[] vertexI = startConfiguration[i];
            for (int j = 0; j < i + 1; j++) {
                if (steps[j] == 0.0) {
                    throw new IllegalArgumentException();
                }
                System.arraycopy(steps, 0, vertexI, 0, j + 1);
            }
        }
    }

    /**
     * A simplex given by its vertices, relative to its first one.
     *
     * @param referenceSimplex the n + 1 vertices of the simplex
     */
    protected BaseSimplex(final double[][] referenceSimplex) {
        if (referenceSimplex.length <= 0) {
            throw new IllegalArgumentException();
        }
        dimension = referenceSimplex.length - 1;
        startConfiguration = new double[dimension][dimension];
        final double[] ref0 = referenceSimplex[0];
        for (int i = 0; i < referenceSimplex.length; i++) {
            final double[] refI = referenceSimplex[i];
            if (refI.length != dimension) {
                throw new IllegalArgumentException();
            }
            for (int j = 0; j < i; j++) {
                if (Arrays.equals(refI, referenceSimplex[j])) {
                    throw new IllegalArgumentException();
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

    public int getDimension() {
        return dimension;
    }

    public int getSize() {
        return simplex.length;
    }

    /**
     * Moves the vertices by one iteration.
     *
     * @param function the objective
     * @param comparator orders the vertices from best to worst
     */
    public abstract void iterate(final ObjectiveFunction function, final Comparator<WeightedArray> comparator);

    /**
     * Places the simplex at a start point; the values are not yet computed.
     *
     * @param startPoint the first vertex
     */
    public void build(final double[] startPoint) {
        if (dimension != startPoint.length) {
            throw new IllegalArgumentException();
        }
        simplex = new WeightedArray[dimension + 1];
        simplex[0] = new WeightedArray(startPoint, Double.NaN);
        for (int i = 0; i < dimension; i++) {
            final double[] confI = startConfiguration[i];
            final double[] vertexI = new double[dimension];
            for (int k = 0; k < dimension; k++) {
                vertexI[k] = startPoint[k] + confI[k];
            }
            simplex[i + 1] = new WeightedArray(vertexI, Double.NaN);
        }
    }

    /**
     * Computes the value of each vertex that has none yet, then sorts the vertices.
     *
     * @param function the objective
     * @param comparator orders the vertices from best to worst
     */
    public void evaluate(final ObjectiveFunction function, final Comparator<WeightedArray> comparator) {
        for (int i = 0; i < simplex.length; i++) {
            final WeightedArray vertex = simplex[i];
            final double[] point = vertex.getValues();
            if (Double.isNaN(vertex.getSecond())) {
                simplex[i] = new WeightedArray(point, function.value(point), false);
            }
        }
        Arrays.sort(simplex, comparator);
    }

    /**
     * Puts a point in place of the worst vertex, keeping the order.
     *
     * @param pointValuePair the new point
     * @param comparator orders the vertices from best to worst
     */
    protected void replaceWorstPoint(WeightedArray pointValuePair, final Comparator<WeightedArray> comparator) {
        for (int i = 0; i < dimension; i++) {
            if (comparator.compare(simplex[i], pointValuePair) > 0) {
                WeightedArray tmp = simplex[i];
                simplex[i] = pointValuePair;
                pointValuePair = tmp;
            }
        }
        simplex[dimension] = pointValuePair;
    }

    public WeightedArray[] getPoints() {
        final WeightedArray[] copy = new WeightedArray[simplex.length];
        System.arraycopy(simplex, 0, copy, 0, simplex.length);
        return copy;
    }

    public WeightedArray getPoint(int index) {
        if (index < 0 || index >= simplex.length) {
            throw new IndexOutOfBoundsException(Integer.toString(index));
        }
        return simplex[index];
    }

    protected void setPoint(int index, WeightedArray point) {
        if (index < 0 || index >= simplex.length) {
            throw new IndexOutOfBoundsException(Integer.toString(index));
        }
        simplex[index] = point;
    }

    protected void setPoints(WeightedArray[] points) {
        if (points.length != simplex.length) {
            throw new IllegalArgumentException();
        }
        simplex = points;
    }

    private static double[] hypercubeSteps(int n, double sideLength) {
        final double[] steps = new double[n];
        for (int i = 0; i < n; i++) {
            steps[i] = sideLength;
        }
        return steps;
    }
}

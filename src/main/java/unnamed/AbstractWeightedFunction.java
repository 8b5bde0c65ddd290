package unnamed;

/**
 * Optimizer base holding a function to evaluate, coefficients and a matrix.
 */
@Deprecated
public abstract class AbstractWeightedFunction extends BoundedOptimizer<ValueVectorPair> {
    /** Matrix whose row count must match the number of coefficients. */
    private EventHandlerRef shape;
    /** Coefficient values. */
    private double[] coefficients;
    /** Function to evaluate. */
    private Transform evaluator;

    /**
     * Simple constructor.
     *
     * @param checker passed to the base class.
     */
    public AbstractWeightedFunction(PairComparator<ValueVectorPair> checker) {
        super(checker);
    }

    /**
     * {@inheritDoc}
     *
     * @throws DimensionMismatchException if the number of coefficients
     * differs from the row count of the matrix.
     */
    @Override
    public ValueVectorPair optimize(OptimizationData... optData) throws FunctionEvaluationException, DimensionMismatchException {
        return super.optimize(optData);
    }

    public int getCoefficientCount() {
        return coefficients.length;
    }

    public double[] evaluate(double[] point) {
        super.incrementEvaluationCount();
        return evaluator.transform(point);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void applyOptions(OptimizationData... data) {
        super.applyOptions(data);
        for (OptimizationData opt : data) {
            if (opt instanceof InnerWrapper) {
                evaluator = ((InnerWrapper) opt).getInner();
            } else if (opt instanceof CoefficientArray) {
                coefficients = ((CoefficientArray) opt).getValues();
            } else if (opt instanceof LegacyMatrix) {
                shape = ((LegacyMatrix) opt).getMatrix();
            }
        }
        checkBounds();
    }

    /**
     * @throws DimensionMismatchException if the number of coefficients
     * differs from the row count of the matrix.
     */
    private void checkBounds() {
        final int weightDim = coefficients.length;
        if (weightDim != shape.getRowCount()) {
            throw new DimensionMismatchException(coefficients.length,
                    shape.getRowCount());
        }
    }

    /**
     * Gets a copy of the coefficients.
     *
     * @return the coefficients.
     */
    public double[] getCoefficients() {
        return coefficients.clone();
    }

    /**
     * Gets a copy of the matrix.
     *
     * @return the matrix.
     */
    public EventHandlerRef getShape() {
        return shape.copy();
    }
}

package unnamed;

import java.util.Arrays;

/**
 * Provides batch evaluations for multivariate functions.
 *
 * @param <FUNC> the type of function that may be evaluated.
 */
@Deprecated
public class BatchEvaluator<FUNC extends MultivariateFunction>
        implements Listener4<FUNC> {
    /** The evaluator for each row within the batch. */
    private final Listener4<FUNC> delegate;

    /** The number of rows in the batch. */
    private int count;

    /** Supplies the point for each row after the first. */
    private DoubleArraySource splitter;

    /** The index passed to the last evaluation. */
    private int startIndex;

    /** The results for each row within the batch. */
    private PointValuePair[] results;

    /** The total dimension consumed by the last evaluation. */
    private int offset;

    /**
     * Initialise a new batch evaluator.
     *
     * @param delegate the main evaluator that performs each individual row.
     * @param count    the number of rows within the batch.
     * @param splitter the source of the values for each row after the first.
     * @throws NullArgumentException2
     *             if <code>delegate</code> or <code>splitter</code> is
     *             <code>null</code>
     * @throws ParametricDistribution
     *             if <code>count</code> is smaller than one
     */
    public BatchEvaluator(final Listener4<FUNC> delegate,
                          final int count,
                          final DoubleArraySource splitter) {

        if ((delegate == null) || (splitter == null)) {
            throw new NullArgumentException2();
        }
        if (count < 1) {
            throw new ParametricDistribution(Integer.valueOf(count));
        }

        this.delegate = delegate;
        this.count = count;
        this.splitter = splitter;
    }

    /**
     * Return the sorted results for the last batch. There will be
     * one entry for each row within the batch, in the order specified
     * during the evaluation.
     *
     * @return the sorted results from the last evaluation.
     * @throws MathException
     *             if an evaluation has not yet been executed
     */
    public PointValuePair[] getResults() {
        if (results == null) {
            throw new MathException(LocalizedFormats.NOT_EVALUATED);
        }
        return results.clone();
    }

    /**
     * Return the information of the delegate.
     *
     * @return the delegate's information.
     */
    @Override
    public PairPredicate<PointValuePair> getInfo() {
        return delegate.getInfo();
    }

    /**
     * Get the index that was passed to the last evaluation.
     *
     * @return the start index
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Get the sum of the delegate's dimension over all rows of the last
     * evaluation.
     *
     * @return the total dimension
     */
    @Override
    public int getDimension() {
        return offset;
    }

    /**
     * Evaluates every row of the batch. The first row uses the given point,
     * every further row takes its point from the {@link DoubleArraySource}
     * specified during construction. The results are stored, sorted by the
     * given order, and may be retrieved using {@link #getResults()}.
     *
     * @param index the start index for the first row.
     * @param func the function to evaluate.
     * @param order the order to sort the results.
     * @param point the point for the first row.
     * @return the first evaluation result after sorting.
     * @throws RuntimeException the last failure, if the first result after
     *                          sorting is missing
     */
    @Override
    public PointValuePair evaluate(int index, FUNC func, ResultOrder order, double[] point) {
        RuntimeException exceptionHolder = null;
        startIndex = index;

        // this holds the results that were successfully calculated, failed rows stay null
        results = new PointValuePair[count];
        offset = 0;
        for (int row = 0; row < count; row++) {
            try {
                // evaluate each individual row, getting the next sub-point from the source.
                results[row] = delegate.evaluate(index - offset,
                                                 func,
                                                 order,
                                                 (row == 0) ? point : splitter.asDoubleArray());
            } catch (RuntimeException e) {
                exceptionHolder = e;
                // we nullify the result at this point
                results[row] = null;
            }

            // update the offset so that the next call to the main evaluator
            // is using the correct indices
            offset = offset + delegate.getDimension();
        }

        sortResults(order);

        // no usable first result: rethrow the last failure
        if (results[0] == null) {
            throw exceptionHolder;
        }

        return results[0];
    }

    /**
     * Sort the results with the results comparator.
     *
     * @param order the order to sort by
     */
    private void sortResults(ResultOrder order) {
        Arrays.sort(results, new ResultComparator(this, order));
    }
}

package unnamed;

/**
 * An implementation of the Mann-Whitney U test (also called Wilcoxon rank-sum
 * test).
 * <p>
 * The statistic is computed from the ranks of the first sample within the
 * combined data, and the p-value uses the normal approximation of its
 * distribution.</p>
 *
 */
public class RankSumTest {

    /** Ranking algorithm. */
    private Ranking ranking;

    /**
     * Create a RankSumTest instance using the given strategies.
     *
     * @param nanStrategy  specifies the strategy that should be used
     *                     for handling NaN values in the data
     * @param tiesStrategy specifies the strategy that should be used
     *                     for resolving rank ties
     */
    public RankSumTest(NaNStrategy nanStrategy, TiesStrategy tiesStrategy) {
        ranking = new Ranking(nanStrategy, tiesStrategy);
    }

    /**
     * Concatenate two data arrays.
     *
     * @param a the first data array
     * @param b the second data array
     * @return the concatenated array containing all the data elements from
     *         a and b
     */
    private double[] concatenate(double[] a, double[] b) {
        double[] concatenatedData = new double[a.length + b.length];
        System.arraycopy(a, 0, concatenatedData, 0, a.length);
        System.arraycopy(b, 0, concatenatedData, a.length, b.length);
        return concatenatedData;
    }

    /**
     * Compute the Mann-Whitney U statistic.
     *
     * @param x the first array (treatment sample).
     * @param y the second array (control sample).
     * @return the value of the Mann-Whitney U statistic
     * @throws IllegalStateFailure    if either the treatment sample or the control sample
     *                                is empty
     * @throws NullArgumentException2 if either the treatment or control sample is null
     */
    public double computeStatistic(double[] x, double[] y)
            throws NullArgumentException2, IllegalStateFailure {
        validate(x, y);
        // concatenate x and y data into one array
        double[] z = concatenate(x, y);

        // compute instance of U-statistic
        double[] ranks = ranking.rank(z);
        double sumRankX = 0;
        for (int i = 0; i < x.length; i++) {
            sumRankX += ranks[i];
        }

        double u = sumRankX - (long) x.length * (x.length + 1) / 2;
        double u1 = (long) x.length * y.length - u;
        return MathUtils.min(u, u1);
    }

    /**
     * The default constructor is equivalent to
     * {@code RankSumTest(NaNStrategy.K, TiesStrategy.B)}.
     */
    public RankSumTest() {
        this(NaNStrategy.K, TiesStrategy.B);
    }

    /**
     * Returns the <i>observed significance level</i>, or
     * <i>p-value</i>, associated with a Mann-Whitney U statistic comparing
     * {@code sample1} and {@code sample2}.
     *
     * @param sample1 the first array of values
     * @param sample2 the second array of values
     * @return the p-value
     * @throws IllegalStateFailure            if either the treatment sample or the control
     *                                        sample is empty
     * @throws NullArgumentException2         if either the treatment or control sample is
     *                                        null
     * @throws MathArgumentException          if the p-value cannot be computed
     * @throws ArgumentException if the p-value cannot be computed
     */
    public double pValue(double[] sample1, double[] sample2)
            throws NullArgumentException2, IllegalStateFailure, MathArgumentException, ArgumentException {
        validate(sample1, sample2);
        double Umax = computeStatistic(sample1, sample2);
        double U = (long) sample1.length * sample2.length - Umax;
        return normalPValue(U, sample1.length, sample2.length);
    }

    /**
     * Check that x and y are both non-null and non-empty.
     *
     * @param x the first dataset for the test
     * @param y the second dataset for the test
     * @throws IllegalStateFailure    if either x or y is empty
     * @throws NullArgumentException2 if either x or y is null
     */
    private void validate(double[] x, double[] y)
            throws NullArgumentException2, IllegalStateFailure {
        if ((x == null) ||
                (y == null)) {
            throw new NullArgumentException2();
        }
        if ((x.length == 0) ||
                (y.length == 0)) {
            throw new IllegalStateFailure();
        }
    }

    /**
     * Uses normal approximation to the distribution to compute a p-value.
     *
     * @param U1 the Mann-Whitney U statistic
     * @param n1 the number of values in the first sample
     * @param n2 the number of values in the second sample
     * @return estimated p-value
     * @throws MathArgumentException          if the p-value cannot be computed
     * @throws ArgumentException if the p-value cannot be computed
     */
    private double normalPValue(double U1, int n1, int n2)
            throws MathArgumentException, ArgumentException {
        double EU = (long) n1 * n2 / 2.0;
        double VarU = (long) n1 * n2 * (n1 + n2 + 1) / 12.0;
        double z = (U1 - EU) / MathUtils.sqrt(VarU);

        NormalQuantile standardNormal = new NormalQuantile(null, 0, 1);
        return 2 * standardNormal.cumulativeProbability(z);
    }
}

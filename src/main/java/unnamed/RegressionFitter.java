package unnamed;

/**
 * Fits a model to sample points and observed values.
 */
public class RegressionFitter implements Fitter
{
    private final ParticleFilter model;
    private final double rate;
    /** whether the model is used as is instead of a copy */
    private final boolean useCache;
    private final double offset;

    public static double getOffset(RegressionFitter lwRegressionFitter)
    {
        return lwRegressionFitter.offset;
    }


    public static double getRate(RegressionFitter lwRegressionFitter)
    {
        return lwRegressionFitter.rate;
    }

    public RegressionFitter(int covDim,
            int numOfBinsUsedForReg, double delta, double epsilon, double fCutoff,
            double rate, boolean useCache, double offset) {
        this(new ParticleFilter(covDim, numOfBinsUsedForReg, delta, epsilon, fCutoff, new DimensionSettings(covDim)), rate, useCache, offset);
    }

    /**
     * @param model the model to fit
     * @param rate non-negative rate
     * @param useCache whether the model is used directly instead of a copy
     * @param offset offset value
     * @throws NotPositiveException if {@code rate < 0}
     */
    public RegressionFitter(ParticleFilter model,
            double rate, boolean useCache, double offset) throws NotPositiveException {
        if (rate < 0) {
            throw new NotPositiveException(rate);
        }

        this.model      = model;
        this.rate = rate;
        this.useCache   = useCache;
        this.offset     = offset;
    }

    /**
     * Fit the model.
     *
     * @param p
     *            sample points.
     * @param observed
     *            observations, one per sample point.
     * @return the fit result
     * @throws IllegalStateFailure if there are no sample points.
     * @throws NullArgumentException2 if an argument or the first sample point is null
     * @throws DimensionMismatchException if the sizes do not match.
     */
    public MultivariateFunction fit(final double[][] p,
            final double[] observed) throws DimensionMismatchException, IllegalStateFailure, NullArgumentException2 {
        if (p == null || observed == null) {
            throw new NullArgumentException2();
        }

        if (p.length == 0) {
            throw new IllegalStateFailure();
        }

        if (p.length != observed.length) {
            throw new DimensionMismatchException(p.length, observed.length);
        }

        if (p[0] == null) {
            throw new  NullArgumentException2();
        }

        final int dimension = model.getDimension();
        if (dimension != p[0].length) {
            throw new DimensionMismatchException(p[0].length, dimension);
        }

        final ParticleFilter kernel = 
                useCache ? model : model.copy();
        return new FitTask(this, kernel, p, observed);
    }

}

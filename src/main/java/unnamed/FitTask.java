package unnamed;

/**
 * The function that a RegressionFitter builds: at each point, the model's estimate from the sample
 * points and their observations, with the fitter's rate and offset.
 */
public class FitTask implements MultivariateFunction {

    private final RegressionFitter fitter;

    private final ParticleFilter model;

    private final double[][] points;

    private final double[] observed;

    public FitTask(RegressionFitter fitter, ParticleFilter model, double[][] points, double[] observed) {
        this.fitter = fitter;
        this.model = model;
        this.points = points;
        this.observed = observed;
    }

    public double evaluate(double[] point) {
        return model.estimate(point, points, observed, RegressionFitter.getRate(fitter), RegressionFitter.getOffset(fitter));
    }
}

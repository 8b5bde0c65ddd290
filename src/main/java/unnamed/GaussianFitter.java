package unnamed;

/**
 * Fits a Gaussian to observed points; its GuardedFunction is the Gaussian that the fit evaluates.
 */
public class GaussianFitter {
}

package unnamed;

/**
 * A covariance matrix and the number of observations it was computed from.
 */
public interface CovarianceData {

    EventHandlerRef matrix();

    int sampleCount();
}

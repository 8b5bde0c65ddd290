package unnamed;

/**
 * Turns a vector-valued function of one variable into one that also gives its derivatives.
 */
public interface SampledDifferentiator {
    InterpolatingSource createSampler(SampleSource source);
}

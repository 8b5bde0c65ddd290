package unnamed;

/**
 * The base of the synthesis filters of the wavelet transform, the counterpart of
 * {@link AbstractConvolutionFilter} on the decoding side.
 */
public abstract class Point3 implements Limits {
}

package unnamed;

/**
 * A source of the dequantized code-blocks of the subbands, e.g. the dequantizer, that the inverse
 * wavelet transform takes as its source.
 */
public interface ValueMapInterface extends Grid2D {

    /** The nominal range bits of a component, from before any component transform. */
    int getNomRangeBits(int c);

    /** The number of fractional bits of the samples of a component (0 for integer data). */
    int getFixedPoint(int c);

    /** The code-block (m, n) of a subband of a component, in a copy of its data. */
    SampleType getCodeBlock(int c, int m, int n, QuadNode sb, SampleType cblk);

    /** The code-block (m, n) of a subband of a component, possibly in the source's own array. */
    SampleType getInternCodeBlock(int c, int m, int n, QuadNode sb, SampleType cblk);
}

package unnamed;

/**
 * A source of image data that hands out rectangular blocks of samples of one component of the
 * current tile, e.g. to the wavelet transform.
 */
public interface ImageSource extends BinaryOp {

    /** The number of fractional bits of the samples of a component (0 for integer data). */
    int getFixedPoint(int c);

    /**
     * Fills the block's area with the samples of a component, possibly handing back the source's own
     * array (not to be changed) in the returned block.
     */
    SampleType getInternCompData(SampleType blk, int c);
}

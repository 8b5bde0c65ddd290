package unnamed;

/**
 * The forward wavelet transform: hands out the code-blocks of the transformed tile-components and
 * tells how each tile-component is transformed.
 */
public interface WaveletTransform extends ModelAccessor {

    /** The implementation type of the transform for a tile (2: full-page). */
    int getNumLevels(int t);

    /** The number of decomposition levels of a tile-component. */
    int getDecompLevels(int t, int c);

    /** The decomposition type of a tile-component. */
    int getRoiShift(int t, int c);

    /** The horizontal analysis filters of a tile-component, one a level. */
    AbstractConvolutionFilter[] getFilterBanks(int t, int c);

    /** The vertical analysis filters of a tile-component, one a level. */
    AbstractConvolutionFilter[] getPrecincts(int t, int c);
}

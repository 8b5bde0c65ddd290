package unnamed;

/**
 * An integer wavelet filter that splits a signal into its low and high pass sub-bands and joins them again.
 */
public abstract class SubbandFilter {
    public abstract void analyze(int[] x, int xOff, int xLen, int xStep,
                                 int[] y, int yOff, int yLen, int yStep,
                                 int[] l, int lOff, int lStep);

    public abstract void synthesize(int[] x, int xOff, int xLen, int xStep,
                                    int[] y, int yOff, int yLen, int yStep,
                                    int[] l, int lOff, int lStep);
}

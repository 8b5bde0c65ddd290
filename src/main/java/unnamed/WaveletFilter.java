package unnamed;

/**
 * A wavelet filter on float samples, applied by lifting: it splits a signal into its low
 * and high pass halves and joins them again.
 */
public abstract class WaveletFilter
{
    public abstract void forwardLift(float[] lowSamples, int lowOffset, int lowCount, int lowStep, float[] highSamples, int highOffset, int highCount, int highStep, float[] dest, int offset, int leftOffset);

    public abstract void inverseLift(float[] lowSamples, int lowOffset, int lowCount, int lowStep, float[] highSamples, int highOffset, int highCount, int highStep, float[] dest, int offset, int leftOffset);

    public abstract boolean isValidLength(int na, int nb, int total);
}

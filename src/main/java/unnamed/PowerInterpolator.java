package unnamed;

/**
 * Power interpolation: result = start + (end - start) * position^exponent.
 */
public class PowerInterpolator implements ControlPoint {

    /**
     * The exponent value for the interpolator.
     */
    private float exponent;

    /**
     * Creates a new instance of PowerInterpolator with a power of 2.0.
     */
    public PowerInterpolator() {
        this(2.0f);
    }

    /**
     * Creates a new instance of PowerInterpolator.
     *
     * @param exponent The exponent applied to the position.
     */
    public PowerInterpolator(float exponent) {
        this.exponent = exponent;
    }

    /**
     * {@inheritDoc}
     */
    public float interpolate(float start, float end, float position) {
        return start + ((end - start) * (float) Math.pow(position, exponent));
    } /* interpolate(float, float, float) */
}

package unnamed;

/**
 * A way of interpolating between two values.
 */
public interface ControlPoint {

    /**
     * @param start value at fraction 0
     * @param end value at fraction 1
     * @param fraction position between both, 0 to 1
     * @return the interpolated value
     */
    float interpolate(float start, float end, float fraction);
}

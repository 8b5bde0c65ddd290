/*
 * Implements ControlPoint's interpolate as a straight-line blend of two floats.
 */
package unnamed;

/**
 * Linear interpolation.
 */
public class Te implements ControlPoint {

    @Override
    public float interpolate(float start, float end, float fraction) {
        // Start 2, end 6, fraction 0.25 gives 2 + 4 × 0.25 = 3.
        return start + (end - start) * fraction;
    }
}

/*
 * Blends two floats along a half cosine: p = 0 gives a and p = 1 gives b, easing at both ends.
 */
package unnamed;

public class CosineInterpolator implements ControlPoint {
	
	@Override
	public final float interpolate(final float a, final float b, final float p) {
		return b + (a - b) *  (float) (0.5 + 0.5 * Math.cos(p * (float) Math.PI));
	}
}

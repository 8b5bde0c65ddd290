/*
 * Maps parameters u and v to a 3D point built from signed powers of sines and cosines. xScale
 * shapes the u terms and yScale the v terms, and the result is written into the caller's point.
 */
package unnamed;

public class PolarProjection implements Interpolator3 {

	private float xScale;
	private float yScale;

	public PolarProjection(float xScale, float yScale) {
		super();
		this.xScale = xScale;
		this.yScale = yScale;
	}

	@Override public int getValue(int coord) {
		return coord;
	}

	@Override public int reverseIndex(int index) {
		// Integer halving, rounding toward zero; e.g. 5 maps to 2.
		return index / 2;
	}

	@Override public float getStart() {
		return (float) Math.PI * 2.0f;
	}

	@Override public float getEnd() {
		return (float) Math.PI * 2.0f;
	}

	@Override
	public Vector33 interpolate(Vector33 point, float u, float v) {
		u -= 1.5707964F;

		// Despite their names, xSin and ySin hold cosines, while xCos and yCos hold sines.
		final float xSin = MathUtil.cosFloat(u);
		final float ySin = MathUtil.cosFloat(v);

		final float xCos = MathUtil.sinFloat(u);
		final float yCos = MathUtil.sinFloat(v);

		// Each term is sign(t) * |t|^scale, which keeps the sign of the trig value while raising
		// its magnitude. With xSin -0.5 and xScale 2 the term is -0.25, and with scale 1 it equals
		// t.
		float t1 = (float) MathUtil.signumFloat(xSin)
				* (float) Math.pow((double) MathUtil.abs(xSin), (double) xScale);
		point.x = t1 * MathUtil.signumFloat(ySin)
				* (float) Math.pow((double) MathUtil.abs(ySin),
				(double) this.yScale);
		point.y = (float) MathUtil.signumFloat(xCos)
				* (float) Math.pow((double) MathUtil.abs(xCos), (double) xScale);
		point.z = t1 * MathUtil.signumFloat(yCos)
				* (float) Math.pow((double) MathUtil.abs(yCos),
				(double) this.yScale);
		// Mutates and returns the given point instead of allocating a new one.
		return point;
	}
}

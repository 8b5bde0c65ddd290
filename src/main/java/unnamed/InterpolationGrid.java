/*
 * A bicubic spline function that also keeps the sample coordinates and the interpolator that built
 * it.
 */
package unnamed;

public class InterpolationGrid extends BicubicSplineFunction {
	public final double[] xValues, yValues;

	public final GridInterpolator spline;

	@Override
	public boolean isInside(final double x, final double y) {
		// The outermost sample on each side is excluded. For x values {0,1,2,3,4}, only x from 1
		// to 3 counts as inside.
		if (x < this.xValues[1] || x > this.xValues[this.xValues.length - 2] || y < this.yValues[1] ||
				y > this.yValues[this.yValues.length - 2]) {
			return false;
		}
		return true;
	}

	public InterpolationGrid(final GridInterpolator spline, final double[] xkeys, final double[] ykeys, final double[][] f, final double[][] fx, final double[][] fy, final double[][] fxy, final double[] xvals, final double[] yvals) {
		super(xkeys, ykeys, f, fx, fy, fxy);
		this.spline = spline;
		this.xValues = xvals;
		this.yValues = yvals;
	}
}

/*
 * Validates a sample grid and builds a TricubicFunction from it. The values array is copied into
 * z-major and y-major layouts so that bicubic splines can be fitted in all three families of
 * coordinate planes. Partial and cross derivatives are then read from those splines at the grid
 * nodes. The triple mixed derivative is estimated by finite differences on the raw values. Every
 * derivative grid is indexed [i][j][k] for x, y and z.
 */
package unnamed;

/**
 * Builds a tricubic function from values given on a three-dimensional grid.
 */
@Deprecated
public class SplineCoefficientBuilder implements TrivariateInterpolator {

	/**
	 * Clamps to 0 at the lower edge, so index 0 is its own previous neighbour.
	 */
	private int previousIndex(final int index) {
		final int prev = index - 1;
		return prev >= 0 ? prev : 0;
	}

	/**
	 * Returns the index itself at the upper edge: index 4 with length 5 gives 4.
	 */
	private int nextIndex(final int index, final int length) {
		final int next = index + 1;
		return next < length ? next : next - 1;
	}

	public TricubicFunction interpolate(
			final double[] x,
			final double[] y,
			final double[] z,
			final double[][][] values)
			throws IllegalStateFailure, AbstractSampler, DimensionMismatchException, DimensionMismatchException2 {

		// Only the outer array lengths are checked here; inner lengths are checked during the copy
		// below.
		if (x.length == 0 || y.length == 0 || z.length == 0 || values.length == 0) {
			throw new IllegalStateFailure();
		}

		if (x.length != values.length) {
			throw new DimensionMismatchException(x.length, values.length);
		}

		final int nx = x.length;
		ArrayChecks.checkOrder(x);

		final int ny = y.length;
		ArrayChecks.checkOrder(y);

		final int nz = z.length;
		ArrayChecks.checkOrder(z);

		// Convert [x][y][z] -> [z][x][y] and [y][z][x]
		final double[][][] zMajor = new double[nz][nx][ny];
		final double[][][] yMajor = new double[ny][nz][nx];

		for (int i = 0; i < nx; i++) {
			// Checking each row inside the loop rejects ragged input before an inner element is
			// read past its end.
			if (values[i].length != ny) {
				throw new DimensionMismatchException(values[i].length, ny);
			}
			for (int j = 0; j < ny; j++) {
				if (values[i][j].length != nz) {
					throw new DimensionMismatchException(values[i][j].length, nz);
				}
				for (int k = 0; k < nz; k++) {
					final double value = values[i][j][k];
					zMajor[k][i][j] = value;
					yMajor[j][k][i] = value;
				}
			}
		}

		final BicubicSplineFitter fitter = new BicubicSplineFitter(true);

		final BicubicSplineFunction[] splinesYZ = new BicubicSplineFunction[nx];
		for (int i = 0; i < nx; i++) {
			// Fitted directly on values[i], which is already laid out [y][z] to match the
			// arguments y, z.
			splinesYZ[i] = fitter.fit(y, z, values[i]);
		}

		final BicubicSplineFunction[] splinesZX = new BicubicSplineFunction[ny];
		for (int j = 0; j < ny; j++) {
			// yMajor[j] is laid out [z][x], matching the argument order z, x.
			splinesZX[j] = fitter.fit(z, x, yMajor[j]);
		}

		final BicubicSplineFunction[] splinesXY = new BicubicSplineFunction[nz];
		for (int k = 0; k < nz; k++) {
			// zMajor[k] is laid out [x][y], matching the argument order x, y.
			splinesXY[k] = fitter.fit(x, y, zMajor[k]);
		}

		// Derivatives taken from the splines in the xy planes
		final double[][][] gridC = new double[nx][ny][nz];
		final double[][][] gridK = new double[nx][ny][nz];
		final double[][][] gridG = new double[nx][ny][nz];

		for (int k = 0; k < nz; k++) {
			final BicubicSplineFunction splineXY = splinesXY[k];
			for (int i = 0; i < nx; i++) {
				final double xi = x[i];
				for (int j = 0; j < ny; j++) {
					final double yj = y[j];
					// In an xy spline, derivativeX and derivativeY give the x and y derivatives
					// and derivativeXY the x-y cross derivative.
					gridC[i][j][k] = splineXY.derivativeX(xi, yj);
					gridK[i][j][k] = splineXY.derivativeY(xi, yj);
					gridG[i][j][k] = splineXY.derivativeXY(xi, yj);
				}
			}
		}

		final double[][][] gridKx = new double[nx][ny][nz];
		final double[][][] gridGx = new double[nx][ny][nz];
		for (int i = 0; i < nx; i++) {
			final BicubicSplineFunction spline = splinesYZ[i];
			for (int j = 0; j < ny; j++) {
				final double yj = y[j];
				for (int k = 0; k < nz; k++) {
					final double zk = z[k];
					// A yz spline takes y as its first variable and z as its second, so
					// derivativeY here is the z derivative and derivativeXY is the y-z cross
					// derivative.
					gridKx[i][j][k] = spline.derivativeY(yj, zk);
					gridGx[i][j][k] = spline.derivativeXY(yj, zk);
				}
			}
		}

		final double[][][] gridGy = new double[nx][ny][nz];
		for (int j = 0; j < ny; j++) {
			final BicubicSplineFunction spline = splinesZX[j];
			for (int k = 0; k < nz; k++) {
				final double zk = z[k];
				for (int i = 0; i < nx; i++) {
					final double xi = x[i];
					// A zx spline takes z first and x second, so this is the z-x cross derivative.
					gridGy[i][j][k] = spline.derivativeXY(zk, xi);
				}
			}
		}

		final double[][][] gridMixed = new double[nx][ny][nz];
		for (int i = 0; i < nx; i++) {
			final int iNext = nextIndex(i, nx);
			final int iPrev = previousIndex(i);
			for (int j = 0; j < ny; j++) {
				final int jNext = nextIndex(j, ny);
				final int jPrev = previousIndex(j);
				for (int k = 0; k < nz; k++) {
					final int kNext = nextIndex(k, nz);
					final int kPrev = previousIndex(k);
					// Central difference over the eight corner neighbours, divided by the product
					// of the three spans. At an edge, one neighbour is the node itself, which
					// makes the difference one-sided along that axis.
					gridMixed[i][j][k] =
							(values[iNext][jNext][kNext] - values[iNext][jPrev][kNext]
							- values[iPrev][jNext][kNext] + values[iPrev][jPrev][kNext]
							- values[iNext][jNext][kPrev] + values[iNext][jPrev][kPrev]
							+ values[iPrev][jNext][kPrev] - values[iPrev][jPrev][kPrev])
							/ ((x[iNext] - x[iPrev]) * (y[jNext] - y[jPrev]) * (z[kNext] - z[kPrev]));
				}
			}
		}

		// Every grid is a double array of the same shape, so the compiler would accept a swap in
		// this argument order.
		return new TricubicFunction(x, y, z, values, gridC, gridK, gridKx, gridG, gridGy, gridGx, gridMixed);
	}
}

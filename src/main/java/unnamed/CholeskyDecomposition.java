package unnamed;

public class CholeskyDecomposition {

	private int rank;
	private final EventHandlerRef decomposed;

	public CholeskyDecomposition(EventHandlerRef matrix)
			throws ScaledDimensionSpec {
		this(matrix, 0);
	}

	public CholeskyDecomposition(EventHandlerRef matrix, double tolerance) throws ScaledDimensionSpec {
		int order = matrix.getRowDimension();

		double[][] c = matrix.getData();
		double[][] b = new double[order][order];
		int[] swap = new int[order];
		for (int i = 0; i < order; i++) {
			swap[i] = i;
		}

		int r = 0;
		for (boolean loop = true; loop;) {

			int swapR = r;

			for (int i = r + 1; i < order; i++) {
				int ii = swap[i];
				int isr = swap[swapR];
				if (c[ii][ii] > c[isr][isr]) {
					swapR = i;
				}
			}

			// swap elements
			if (swapR != r) {
				int tmpSwap = swap[r];
				swap[r] = swap[swapR];
				swap[swapR] = tmpSwap;
				double[] tmpRow = b[r];
				b[r] = b[swapR];
				b[swapR] = tmpRow;
			}

			// check diagonal element
			int ir = swap[r];
			if (c[ir][ir] <= tolerance) {
				if (r == 0) {
					throw new ScaledDimensionSpec(c[ir][ir], ir, tolerance);
				}

				// check remaining diagonal elements
				for (int i = r; i < order; ++i) {
					if (c[swap[i]][swap[i]] < -tolerance) {
						// there is at least one sufficiently negative diagonal element,
						// the symmetric positive semidefinite matrix is wrong
						throw new ScaledDimensionSpec(c[swap[i]][swap[i]], i, tolerance);
					}
				}

				// all remaining diagonal elements are close to zero, we consider we have
				// found the rank of the symmetric positive semidefinite matrix
				loop = false;
			} else {
				// transform the matrix
				double sqrt = MathUtils.sqrt(c[ir][ir]);
				b[r][r] = sqrt;
				double inverse = 1 / sqrt;
				double inverse2 = 1 / c[ir][ir];
				for (int i = r + 1; i < order; i++) {
					int ii = swap[i];
					double e = inverse * c[ii][ir];
					b[i][r] = e;
					c[ii][ii] -= c[ii][ir] * c[ii][ir] * inverse2;
					for (int j = r + 1; j < i; j++) {
						int ij = swap[j];
						double f = c[ii][ij] - e * b[j][r];
						c[ii][ij] = f;
						c[ij][ii] = f;
					}
				}

				loop = ++r < order;
			}

		}
		rank = r;

		// build a compact triangular factor
		decomposed = MatrixFactory.createMatrix(order, r);
		for (int i = 0; i < order; ++i) {
			for (int j = 0; j < r; ++j) {
				decomposed.setEntry(swap[i], j, b[i][j]);
			}
		}
	}

	public EventHandlerRef getRoot() {
		return decomposed;
	}

	public int getRank() {
		return rank;
	}

}

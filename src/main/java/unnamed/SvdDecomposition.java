package unnamed;

/**
 * Calculates the compact Singular Value Decomposition of a matrix.
 * <p>
 * The Singular Value Decomposition of matrix A is a set of three matrices: U,
 * Σ and V such that A = U × Σ × V<sup>T</sup>. Let A be a m × n matrix, then U
 * is a m × p orthogonal matrix, Σ is a p × p diagonal matrix with positive or
 * null elements, V is a p × n orthogonal matrix (hence V<sup>T</sup> is also
 * orthogonal) where p=min(m,n).
 * </p>
 */
public class SvdDecomposition {
	/** Number of rows of the initial matrix. */
	private final int rowCount;

	/** Absolute threshold for small singular values. */
	private static final double safeMinimum = 1.6033346880071782e-291;

	/** Cached value of S. */
	private EventHandlerRef cachedNullSpace;

	/** Machine epsilon. */
	private static final double machineEpsilon = 2.220446049250313e-16;

	/** Whether the input matrix was transposed before decomposition. */
	private final boolean transposed;

	/** Singular values. */
	private final double[] singularValues;

	/** Left singular vectors. */
	private final EventHandlerRef leftVectors;

	/** Threshold for small singular values. */
	private final double threshold;

	/** Cached value of U transpose. */
	private EventHandlerRef cachedUTranspose;

	/** Number of columns of the initial matrix. */
	private final int columnCount;

	/** Cached value of V transpose. */
	private EventHandlerRef cachedVTranspose;

	/** Right singular vectors. */
	private final EventHandlerRef rightVectors;

	/**
	 * Returns the largest singular value.
	 *
	 * @return largest singular value
	 */
	public double largestSingularValue() {
		return this.singularValues[0];
	}

	/**
	 * Return the singular values.
	 *
	 * @return singular values (sigma[i] is at location i).
	 */
	public double[] getSingularValues() {
		return this.singularValues.clone();
	}

	/**
	 * Returns the transpose of V.
	 *
	 * Warning: This code is not thread safe. Two threads should not call the
	 * same instance. Users are responsible for cloning.
	 *
	 * @return the transpose VT of the right singular vectors matrix V.
	 * @see #getV()
	 */
	public EventHandlerRef getVTranspose() {
		if (this.cachedVTranspose == null) {
			this.cachedVTranspose = getV().transpose();
		}
		return this.cachedVTranspose;
	}

	/**
	 * Return the rank of the matrix
	 *
	 * @return rank matrix rank
	 */
	public int rank() {
		int count = 0;
		for (int idx = 0; idx < this.singularValues.length; idx++) {
			if (this.singularValues[idx] > this.threshold) {
				count += 1;
			}
		}
		return count;
	}

	/**
	 * Returns the internal singular values array of the given decomposition.
	 *
	 * @param svd Svd
	 * @return the singular values array, not copied
	 */
	public static double[] singularValuesOf(SvdDecomposition svd) {
		return svd.singularValues;
	}

	/**
	 * Returns the matrix U of the singular value decomposition.
	 * <p>
	 * U is an orthogonal matrix, i.e. its transpose is also its inverse.
	 * </p>
	 *
	 * @return the U matrix
	 * @see #getUTranspose()
	 */
	public EventHandlerRef getU() {
		return this.leftVectors;
	}

	/**
	 * Return the condition number of the matrix
	 *
	 * @return condition number
	 */
	public double getConditionNumber() {
		return this.singularValues[0] / this.singularValues[this.columnCount - 1];
	}

	/**
	 * Creates a solver backed by this decomposition.
	 *
	 * @return a solver
	 */
	public LinearSolver createSolver() {
		return new PseudoInverseOperator(singularValues, getUTranspose(), getV(), rank() == rowCount, threshold, null);
	}

	/**
	 * Returns the matrix S of the singular value decomposition.
	 * <p>
	 * S is a diagonal matrix of singular values.
	 * </p>
	 * <p>
	 * Caching is used to avoid creating a new instance if one had already been
	 * created with the same implementation as the instance which is to be
	 * built.
	 * </p>
	 *
	 * @return the S matrix
	 */
	public EventHandlerRef getSingularMatrix() {
		if (this.cachedNullSpace == null) {
			this.cachedNullSpace = MatrixFactory.createDiagonalMatrix(this.singularValues);
		}
		return this.cachedNullSpace;
	}

	/**
	 * Returns the matrix V of the singular value decomposition.
	 * <p>
	 * V is an orthogonal matrix, i.e. its transpose is also its inverse.
	 * </p>
	 *
	 * @return the V matrix
	 */
	public EventHandlerRef getV() {
		return this.rightVectors;
	}

	/**
	 * Returns the transpose of U.
	 *
	 * Warning: This code is not thread safe. Two threads should not call the
	 * same instance. Users are responsible for cloning.
	 *
	 * @return the transpose U<sup>T</sup> of the left singular vectors matrix U.
	 * @see #getU()
	 */
	public EventHandlerRef getUTranspose() {
		if (this.cachedUTranspose == null) {
			this.cachedUTranspose = getU().transpose();
		}
		return this.cachedUTranspose;
	}

	/**
	 * Return the reciprocal condition number of the matrix
	 *
	 * @return reciprocal condition number
	 */
	public double getReciprocalConditionNumber() {
		return this.singularValues[this.columnCount - 1] / this.singularValues[0];
	}

	/** Reverses the character mask applied to an encoded string.
	 * @param s the encoded string
	 * @return String
	 */
	public static String unscramble(final Object s) {
		final String		s1;
		char 				c, re[];
		int 				p;
		final int m				= 1 << 3 ^ 1;
		final int l				= 2 << 3 ^ 1;
		final int i				= (2 ^ 5) << 4 ^ (3 ^ 5) << 1;

		s1 = (String)s;
		re = new char[p = s1.length()];

		// Characters are unmasked from the end, alternating between the two masks.
		while (--p >= 0) {
			c = s1.charAt(p);
			re[p] = (char)(c ^ l);

			if (--p >= 0) {
				c = s1.charAt(p);
				re[p] = (char)(c ^ m);
			}
		}

		return new String(re);
	}

	/**
	 * Computes X<sup>T</sup> × X, where X holds the leading rows of
	 * V<sup>T</sup> as written by a {@link ScaledColumnWriter}, one row per
	 * singular value not below the tolerance.
	 *
	 * @param tolerance singular values below this value are left out
	 * @return the product matrix
	 * @throws NumericInterval if the largest singular value is below the tolerance
	 */
	public EventHandlerRef pseudoInverse(final double tolerance) {
		final EventHandlerRef		mulR;
		final double[][]	re;
		int					p, n;

		p = 0;
		n = this.singularValues.length;

		for (; p < n && this.singularValues[p] >= tolerance; p++) {}

		if (p == 0) {
			throw new NumericInterval(MessageKey.SINGULAR_VALUE_CUTOFF_TOO_LARGE,
									   tolerance,
									   this.singularValues[0],
									   true);
		}

		re = new double[p][n];
		getVTranspose().visitSubMatrix(new ScaledColumnWriter(this, re), 0, p - 1, 0, n - 1);

		mulR = new DenseMatrix(re, false);

		return mulR.transpose().multiply(mulR);

	}

	/**
	 * Calculates the compact Singular Value Decomposition of the given matrix.
	 *
	 * @param r matrix to decompose
	 */
	public SvdDecomposition(final EventHandlerRef r) {
		double[][]	wMatrix;
		double[]	innerProducts, workArr;
		double[][]	normalizedBasis, orthonormalBasis;
		double		eResult, t, newupts;
		int			p, n, startIdx, q, fResult, kappa, uResult, constant;

		if (r.getRowDimension() < r.getColumnDimension()) {
			this.transposed = true;
			wMatrix			= r.transpose().getData();
			this.rowCount	= r.getColumnDimension();
			this.columnCount = r.getRowDimension();
		} else {
			this.transposed = false;
			wMatrix			= r.getData();
			this.rowCount	= r.getRowDimension();
			this.columnCount = r.getColumnDimension();
		}

		this.singularValues = new double[this.columnCount];
		normalizedBasis		= new double[this.rowCount][this.columnCount];

		orthonormalBasis	= new double[this.columnCount][this.columnCount];

		innerProducts		= new double[this.columnCount];
		workArr				= new double[this.rowCount];

		uResult = MathOps.min(this.rowCount - 1, this.columnCount);
		constant = MathOps.max(0, this.columnCount - 2);

		// Reduce the matrix to bidiagonal form with Householder reflections.
		for (p = 0; p < MathOps.max(uResult, constant); p++) {
			if (p < uResult) {
				this.singularValues[p] = 0;

				for (n = p; n < this.rowCount; n++) {
					this.singularValues[p] = MathOps.hypot(this.singularValues[p], wMatrix[n][p]);
				}

				if (this.singularValues[p] != 0d) {
					if (wMatrix[p][p] < 0d) {
						this.singularValues[p] = -this.singularValues[p];
					}

					for (n = p; n < this.rowCount; n++) {
						wMatrix[n][p] /= this.singularValues[p];
					}

					wMatrix[p][p] += 1d;
				}

				this.singularValues[p] = -this.singularValues[p];
			}

			for (n = p + 1; n < this.columnCount; n++) {
				if ((p < uResult) && (this.singularValues[p] != 0d)) {
					t = 0;

					for (q = p; q < this.rowCount; q++) {
						t += wMatrix[q][p] * wMatrix[q][n];
					}

					t /= -wMatrix[p][p];

					for (q = p; q < this.rowCount; q++) {
						wMatrix[q][n] += t * wMatrix[q][p];
					}
				}

				innerProducts[n] = wMatrix[p][n];
			}

			if (p < uResult) {
				for (n = p; n < this.rowCount; n++) {
					normalizedBasis[n][p] = wMatrix[n][p];
				}
			}

			if (p < constant) {
				innerProducts[p] = 0d;

				for (n = p + 1; n < this.columnCount; n++) {
					innerProducts[p] = MathOps.hypot(innerProducts[p], innerProducts[n]);
				}

				if (innerProducts[p] != 0d) {
					if (innerProducts[p + 1] < 0d) {
						innerProducts[p] = -innerProducts[p];
					}

					for (n = p + 1; n < this.columnCount; n++) {
						innerProducts[n] /= innerProducts[p];
					}

					innerProducts[p + 1] += 1;
				}

				innerProducts[p] = -innerProducts[p];

				if ((p + 1 < this.rowCount) && (innerProducts[p] != 0d)) {
					for (n = p + 1; n < this.rowCount; n++) {
						workArr[n] = 0d;
					}

					for (n = p + 1; n < this.columnCount; n++) {
						for (q = p + 1; q < this.rowCount; q++) {
							workArr[q] += innerProducts[n] * wMatrix[q][n];
						}
					}

					for (n = p + 1; n < this.columnCount; n++) {
						t = -innerProducts[n] / innerProducts[p + 1];

						for (q = p + 1; q < this.rowCount; q++) {
							wMatrix[q][n] += t * workArr[q];
						}
					}
				}

				for (n = p + 1; n < this.columnCount; n++) {
					orthonormalBasis[n][p] = innerProducts[n];
				}
			}
		}

		n = this.columnCount;
		if (uResult < n) {
			this.singularValues[uResult] = wMatrix[uResult][uResult];
		}

		if (this.rowCount < n) {
			this.singularValues[n - 1] = 0d;
		}

		if (constant + 1 < n) {
			innerProducts[constant] = wMatrix[constant][n - 1];
		}

		innerProducts[n - 1] = 0d;

		// Build U.
		for (n = uResult; n < this.columnCount; n++) {
			for (q = 0; q < this.rowCount; q++) {
				normalizedBasis[q][n] = 0d;
			}

			normalizedBasis[n][n] = 1d;
		}

		for (p = uResult - 1; p >= 0; p--) {
			if (this.singularValues[p] != 0d) {
				for (n = p + 1; n < this.columnCount; n++) {
					t = 0;

					for (q = p; q < this.rowCount; q++) {
						t += normalizedBasis[q][p] * normalizedBasis[q][n];
					}

					t /= -normalizedBasis[p][p];

					for (q = p; q < this.rowCount; q++) {
						normalizedBasis[q][n] += t * normalizedBasis[q][p];
					}
				}

				for (n = p; n < this.rowCount; n++) {
					normalizedBasis[n][p] = -normalizedBasis[n][p];
				}
				normalizedBasis[p][p] = 1 + normalizedBasis[p][p];

				for (n = 0; n < p - 1; n++) {
					normalizedBasis[n][p] = 0d;
				}
			} else {
				for (n = 0; n < this.rowCount; n++) {
					normalizedBasis[n][p] = 0d;
				}

				normalizedBasis[p][p] = 1d;
			}
		}

		// Build V.
		for (p = this.columnCount - 1; p >= 0; p--) {
			if ((p < constant) && (innerProducts[p] != 0d)) {
				for (n = p + 1; n < this.columnCount; n++) {
					t = 0;

					for (q = p + 1; q < this.columnCount; q++) {
						t += orthonormalBasis[q][p] * orthonormalBasis[q][n];
					}

					t /= -orthonormalBasis[p + 1][p];

					for (q = p + 1; q < this.columnCount; q++) {
						orthonormalBasis[q][n] += t * orthonormalBasis[q][p];
					}
				}
			}

			for (n = 0; n < this.columnCount; n++) {
				orthonormalBasis[n][p] = 0;
			}

			orthonormalBasis[p][p] = 1;
		}

		// Iterate until all singular values have converged.
		kappa				= n - 1;
		while (n > 0) {
			startIdx = n - 2;

			for(; startIdx >= 0; startIdx--) {
				final double limit = safeMinimum + machineEpsilon * (MathOps.abs(this.singularValues[startIdx]) + MathOps.abs(this.singularValues[startIdx + 1]));
				if (!(MathOps.abs(innerProducts[startIdx]) > limit)) {
					innerProducts[startIdx] = 0d;
					break;
				}
			}

			if (startIdx == n - 2) {
				fResult = 4;
			} else {
				for (q = n - 1; q >= startIdx; q--) {
					if (q == startIdx) {
						break;
					}

					t = (q != n ? MathOps.abs(innerProducts[q]) : 0d) + (q != startIdx + 1 ? MathOps.abs(innerProducts[q - 1]) : 0d);
					if (MathOps.abs(this.singularValues[q]) <= safeMinimum + machineEpsilon * t) {
						this.singularValues[q] = 0d;
						break;
					}
				}

				if (q == startIdx) {
					fResult = 3;
				} else if (q == n - 1) {
					fResult = 1;
				} else {
					fResult = 2;
					startIdx = q;
				}
			}

			startIdx++;

			switch (fResult) {
			// Deflate a negligible last singular value.
			case 1:
				eResult = innerProducts[n - 2];
				innerProducts[n - 2] = 0;

				for (q = n - 2; q >= startIdx; q--) {
					t		= MathOps.hypot(this.singularValues[q], eResult);
					final double cs	= this.singularValues[q] / t;
					final double sn	= eResult / t;
					this.singularValues[q] = t;

					if (q != startIdx) {
						eResult = -sn * innerProducts[q - 1];
						innerProducts[q - 1] *= cs;
					}

					for (p = 0; p < this.columnCount; p++) {
						t = cs * orthonormalBasis[p][q] + sn * orthonormalBasis[p][n - 1];
						orthonormalBasis[p][n - 1] = -sn * orthonormalBasis[p][q] + cs * orthonormalBasis[p][n - 1];
						orthonormalBasis[p][q] = t;
					}
				}
				break;
			// Split at a negligible singular value.
			case 2:
				eResult = innerProducts[startIdx - 1];
				innerProducts[startIdx - 1] = 0;

				for (q = startIdx; q < n; q++) {
					t		= MathOps.hypot(singularValues[q], eResult);
					final double cs	= singularValues[q] / t;
					final double sn	= eResult / t;
					singularValues[q] = t;
					eResult = -sn * innerProducts[q];
					innerProducts[q] *= cs;

					for (p = 0; p < this.rowCount; p++) {
						t = cs * normalizedBasis[p][q] + sn * normalizedBasis[p][startIdx - 1];
						normalizedBasis[p][startIdx - 1] = -sn * normalizedBasis[p][q] + cs * normalizedBasis[p][startIdx - 1];
						normalizedBasis[p][q] = t;
					}
				}
				break;
			// One shifted QR step.
			case 3:
				double scale		= MathOps.max(MathOps.abs(this.singularValues[n - 1]), MathOps.abs(this.singularValues[n - 2]));
				scale = MathOps.max(MathOps.max(MathOps.max(scale, MathOps.abs(innerProducts[n - 2])), MathOps.abs(this.singularValues[startIdx])), MathOps.abs(innerProducts[startIdx]));
				double	cs12, sn12, cs22, sn22, mk, mkk, ak;

				cs12 = singularValues[n - 1] / scale;
				cs22 = singularValues[n - 2] / scale;
				sn22 = innerProducts[n - 2] / scale;
				mk = singularValues[startIdx] / scale;
				mkk = innerProducts[startIdx] / scale;
				t		= ((cs22 + cs12) * (cs22 - cs12) + sn22 * sn22) / 2;
				eResult		= cs12 * sn22 * (cs12 * sn22);
				sn12 = 0;

				if ((t != 0) || (eResult != 0)) {
					sn12	= MathOps.sqrt(t * t + eResult);
					if (t < 0) {
						sn12 = -sn12;
					}
					sn12 = eResult / (t + sn12);
				}

				ak = (mk + cs12) * (mk - cs12) + sn12;
				newupts = mk * mkk;

				for (q = startIdx; q < n - 1; q++) {
					t	= MathOps.hypot(ak, newupts);
					cs12 = ak / t;
					sn22 = newupts / t;

					if (q != startIdx) {
						innerProducts[q - 1] = t;
					}

					ak		= cs12 * singularValues[q] + sn22 * innerProducts[q];
					innerProducts[q] = cs12 * innerProducts[q] - sn22 * singularValues[q];
					newupts		= sn22 * singularValues[q + 1];
					singularValues[q + 1] = cs12 * singularValues[q + 1];

					for (p = 0; p < this.columnCount; p++) {
						t = cs12 * orthonormalBasis[p][q] + sn22 * orthonormalBasis[p][q + 1];
						orthonormalBasis[p][q + 1] = -sn22 * orthonormalBasis[p][q] + cs12 * orthonormalBasis[p][q + 1];
						orthonormalBasis[p][q] = t;
					}

					t		= MathOps.hypot(ak, newupts);
					cs12 = ak / t;
					sn22 = newupts / t;
					singularValues[q] = t;
					ak = cs12 * innerProducts[q] + sn22 * singularValues[q + 1];
					singularValues[q + 1] = -sn22 * innerProducts[q] + cs12 * singularValues[q + 1];
					newupts		= sn22 * innerProducts[q + 1];
					innerProducts[q + 1] = cs12 * innerProducts[q + 1];

					if (q < this.rowCount - 1) {
						for (p = 0; p < this.rowCount; p++) {
							t = cs12 * normalizedBasis[p][q] + sn22 * normalizedBasis[p][q + 1];
							normalizedBasis[p][q + 1] = -sn22 * normalizedBasis[p][q] + cs12 * normalizedBasis[p][q + 1];
							normalizedBasis[p][q] = t;
						}
					}
				}

				innerProducts[n - 2] = ak;
				break;


			// Convergence: make the value non-negative and sort it into place.
			default:

				if (singularValues[startIdx] <= 0) {
					singularValues[startIdx] = singularValues[startIdx] < 0 ? -singularValues[startIdx] : 0;

					for (p = 0; p <= kappa; p++) {
						orthonormalBasis[p][startIdx] = -orthonormalBasis[p][startIdx];
					}
				}

				for (; startIdx < kappa; startIdx++) {
					if (singularValues[startIdx] >= singularValues[startIdx + 1]) {
						break;
					}

					t		= singularValues[startIdx];
					singularValues[startIdx] = singularValues[startIdx + 1];
					singularValues[startIdx + 1] = t;


					if (startIdx < this.columnCount - 1) {
						for (p = 0; p < this.columnCount; p++) {
							t = orthonormalBasis[p][startIdx + 1];
							orthonormalBasis[p][startIdx + 1] = orthonormalBasis[p][startIdx];
							orthonormalBasis[p][startIdx] = t;
						}
					}

					if (startIdx < this.rowCount - 1) {
						for (p = 0; p < this.rowCount; p++) {
							t = normalizedBasis[p][startIdx + 1];
							normalizedBasis[p][startIdx + 1] = normalizedBasis[p][startIdx];
							normalizedBasis[p][startIdx] = t;
						}
					}
				}
				n--;
				break;
			}
		}

		this.threshold = MathOps.max(this.singularValues[0] * this.rowCount * machineEpsilon, MathOps.sqrt(NumericConstants.safeMinimum));

		if (!this.transposed) {
			this.leftVectors	= MatrixFactory.createMatrix(normalizedBasis);
			this.rightVectors = MatrixFactory.createMatrix(orthonormalBasis);
		} else {
			this.leftVectors	= MatrixFactory.createMatrix(orthonormalBasis);
			this.rightVectors = MatrixFactory.createMatrix(normalizedBasis);
		}
	}

	public static String decode(Object s) {
		return (String) s;
	}
}

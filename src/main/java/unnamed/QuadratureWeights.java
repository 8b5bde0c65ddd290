package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class QuadratureWeights {
  private static final Map<Integer, QuadratureWeights> instances = new HashMap<Integer, QuadratureWeights>();

  public static QuadratureWeights getInstance(int polynomialOrder) {
    synchronized (instances) {
      QuadratureWeights result = instances.get(polynomialOrder);
      if (null == result) {
        result = new QuadratureWeights(polynomialOrder);
        instances.put(polynomialOrder, result);
      }
      return result;
    }
  }

  /**
   * Compute the interpolation coefficients.
   */
  public RealMatrixImpl buildInterpolationMatrix(final double delta,
                                                 final double[] p,
                                                 final double[][] v,
                                                 final double[][] dv) {
    final double[][] A = new double[weights.length + 1][weights.length + 1];
    final double[][] b = new double[weights.length + 1][v[0].length];

    // Set up the equations to be solved.
    final double[] v0 = v[0];
    final double[] dv0 = dv[0];
    for (int k = 1; k < v.length; ++k) {
      // Compute the difference in the separation of local and global coordinates.
      final double l = p[k] - p[0];
      double m = l / delta;
      double mi = 1.d / delta;

      // Compute the first half of the least squares errors of interpolant versus data.
      final double[] Ai = A[2 * k - 2];
      // Compute the second half of the least squares errors of interpolant versus derivatives.
      final double[] Ao = (2 * k - 1 < A.length) ? A[2 * k - 1] : null;
      for (int n = 0; n < Ai.length; ++n) {
        mi *= m;
        Ai[n] = l * mi;
        if (null != Ao)
          Ao[n] = (n + 2) * mi;
      }

      // Compute the least squares errors of interpolant versus data minus constant value.
      final double[] vi = v[k];
      final double[] bi = b[2 * k - 2];
      // Compute the differences in derivative minus constant slope.
      final double[] dvi = dv[k];
      final double[] bo = (2 * k - 1 < b.length) ? b[2 * k - 1] : null;
      for (int j = 0; j < vi.length; ++j) {
        bi[j] = vi[j] - v0[j] - l * dv0[j];
        if (null != bo)
          bo[j] = dvi[j] - dv0[j];
      }
    }

    final Decomposition fac = new Decomposition(new RealMatrixImpl(A, false));
    final EventHandlerRef interpMatrix = fac.getSolver().solve(new RealMatrixImpl(b, false));

    final RealMatrixImpl result = new RealMatrixImpl(interpMatrix.getRowDimension() - 1, interpMatrix.getColumnDimension());
    for (int k = 0; k < result.getRowDimension(); ++k)
      for (int j = 0; j < result.getColumnDimension(); ++j)
        result.setEntry(k, j, interpMatrix.getEntry(k, j));

    return result;
  }

  private final double[] weights;
  private final RealMatrixImpl operator;

  /**
   * Build the weights and the operator for the specified order.
   *
   * @param polynomialOrder The order; one less weight than this is built.
   */
  private QuadratureWeights(int polynomialOrder) {
    final GenericMatrix<PixelFormat2> A = buildCoefficientMatrix(polynomialOrder - 1);
    final FieldLuDecomposition<PixelFormat2> inverse = new FieldLuDecomposition<PixelFormat2>(A);
    final ShapeTracker transform = inverse.getInverse();
    final PixelFormat2[] identity = new PixelFormat2[polynomialOrder - 1];
    Arrays.fill(identity, PixelFormat2.ONE);
    final PixelFormat2[] result = (PixelFormat2[]) transform.apply(new ElementVector(identity, false)).toArray();
    final PixelFormat2[][] op = (PixelFormat2[][]) A.getData();
    for (int j = op.length - 1; j > 0; --j)
      op[j] = op[j - 1];
    op[0] = new PixelFormat2[polynomialOrder - 1];
    Arrays.fill(op[0], PixelFormat2.ZERO);
    final GenericMatrix<PixelFormat2> oper = transform.multiply(new FieldDenseMatrix<PixelFormat2>(op, false));
    operator = MatrixFactory.toRealMatrix(oper);
    weights = new double[polynomialOrder - 1];
    for (int k = 0; k < weights.length; ++k)
      weights[k] = result[k].doubleValue();
  }

  /**
   * Retrieve the number of weights provided.
   *
   * @return Number of weights.
   * @deprecated
   */
  @Deprecated
  public int size() {
    return weights.length;
  }

  private GenericMatrix<PixelFormat2> buildCoefficientMatrix(int rank) {
    final PixelFormat2[][] A = new PixelFormat2[rank][rank];
    for (int k = 1; k <= A.length; ++k) {
      final PixelFormat2[] Ak = A[k - 1];
      int power = -k;
      for (int j = 1; j <= Ak.length; ++j) {
        Ak[j - 1] = new PixelFormat2(power * (j + 1));
        power *= -k;
      }
    }
    return new FieldDenseMatrix<PixelFormat2>(A, false);
  }

  /**
   * Multiply by the interpolation operator.
   */
  public RealMatrixImpl apply(final RealMatrixImpl b) {
    return operator.multiply(b);
  }

  public void addWeightedDifference(double[] gl, double[] ih, final RealMatrixImpl d) {
    final double[][] b = d.getDataRef();
    for (int n = 0; n < b.length; ++n) {
      final double[] bn = b[n];
      final double weight = weights[n];
      for (int m = 0; m < bn.length; ++m) {
        bn[m] += weight * (gl[m] - ih[m]);
      }
    }
  }
}

/*
 * Solves linear systems and builds an inverse from an eigen decomposition, given as real and
 * imaginary eigenvalue parts plus one eigenvector per eigenvalue. Each public operation first
 * calls isNonSingular and throws SingularMatrixException when it fails. solve, solveMatrix and
 * inverse then build x as the sum over j of (vⱼ·b / λⱼ)·vⱼ using only the real parts; this equals
 * applying A⁻¹ when the eigenvectors are orthonormal. The imaginary parts are used only in the
 * singularity test.
 */
package unnamed;

public class EigenSolver 
    implements DecompositionSolver
{
    private double[] real;
    private double[] imag;
    private final ArrayDataSource[] vectors;
    
    /**
     * Modulus of the i-th eigenvalue, built from its real and imaginary parts.
     */
    private double magnitude(final int i) {
        final double re = this.real[i];
        final double im = this.imag[i];
        return MathFunctions.sqrt(re * re + im * im);
    }
    
    private EigenSolver(final double[] real, final double[] imag, final ArrayDataSource[] vectors) {
        this.real = real;
        this.imag = imag;
        this.vectors = vectors;
    }
    
    public EigenSolver(final double[] real, final double[] imag, final ArrayDataSource[] vectors, final AccessMarker se_alt) {
        this(real, imag, vectors);
    }
    
    public EventHandlerRef inverse() {
        if (!this.isNonSingular()) {
            throw new SingularMatrixException();
        }
        final int dimension = this.real.length;
        final double[][] inverse = new double[dimension][dimension];
        for (int i = 0; i < dimension; i++) {
            final double[] inverseI = inverse[i];
            for (int j = 0; j < dimension; j++) {
                double inverseIJ = 0.0;
                for (int k = 0; k < dimension; k++) {
                    final double[] vK = this.vectors[k].toArray();
                    // Entry (i,j) of V·Λ⁻¹·Vᵀ is the sum over every eigenvector k of
                    // vₖ[i]·vₖ[j]/λₖ. Each eigenvector's array is fetched again for every (i,j)
                    // pair.
                    inverseIJ += vK[i] * vK[j] / this.real[k];
                }
                inverseI[j] = inverseIJ;
            }
        }
        return MatrixFactory.createMatrix(inverse);
    }
    
    public boolean isNonSingular() {
        double largestNorm = 0.0;
        for (int i = 0; i < this.real.length; ++i) {
            largestNorm = MathFunctions.max(largestNorm, this.magnitude(i));
        }
        // When all magnitudes are zero, including an empty decomposition, the decomposition is
        // reported as singular.
        if (largestNorm != 0.0) {
            for (int j = 0; j < this.real.length; ++j) {
                // Compares each magnitude divided by the largest with zero under a 1e-12
                // tolerance, so the test does not depend on the overall scale of the eigenvalues.
                if (FloatingPointMath.equalsToleranceDouble(this.magnitude(j) / largestNorm, 0.0, 1.0E-12)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    public DataSource solve(final DataSource bR) {
        if (!this.isNonSingular()) {
            throw new SingularMatrixException();
        }
        final int m = this.real.length;
        if (bR.getDimension() != m) {
            throw new DimensionMismatchException(bR.getDimension(), m);
        }
        final double[] xR = new double[m];
        for (int j = 0; j < m; ++j) {
            final ArrayDataSource v = this.vectors[j];
            final double[] vR = v.toArray();
            // alpha is b's component along eigenvector j divided by that eigenvalue; that multiple
            // of vⱼ is added into x.
            final double alpha = v.dotProduct(bR) / this.real[j];
            for (int i = 0; i < m; ++i) {
                final int n = i;
                xR[n] += alpha * vR[i];
            }
        }
        return new ArrayDataSource(xR, false);
    }
    
    public EventHandlerRef solveMatrix(final EventHandlerRef b) {
        if (!this.isNonSingular()) {
            throw new SingularMatrixException();
        }
        final int m = this.real.length;
        if (b.getRowDimension() != m) {
            throw new DimensionMismatchException(b.getRowDimension(), m);
        }
        final int nColB = b.getColumnDimension();
        final double[][] xRRaw = new double[m][nColB];
        final double[] tmpRaw = new double[m];
        // Solves each column of b on its own: the column is copied into tmpRaw and then projected
        // onto every eigenvector, as in solve.
        for (int k = 0; k < nColB; ++k) {
            for (int i = 0; i < m; ++i) {
                tmpRaw[i] = b.getEntry(i, k);
                // Clears the output column before the eigenvector terms are added into it.
                xRRaw[i][k] = 0.0;
            }
            for (int j = 0; j < m; ++j) {
                final ArrayDataSource v = this.vectors[j];
                final double[] vRaw = v.toArray();
                double alpha = 0.0;
                for (int l = 0; l < m; ++l) {
                    alpha += v.getEntry(l) * tmpRaw[l];
                }
                alpha /= this.real[j];
                for (int i = 0; i < m; ++i) {
                    final double[] array = xRRaw[i];
                    final int n = k;
                    array[n] += alpha * vRaw[i];
                }
            }
        }
        return new RealMatrixImpl(xRRaw, false);
    }

    /**
     * Forwards to solveMatrix, just as getInverse forwards to inverse.
     */
    public EventHandlerRef solve(final EventHandlerRef b) {
        return solveMatrix(b);
    }

    public EventHandlerRef getInverse() {
        return inverse();
    }
}

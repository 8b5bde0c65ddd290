/*
 * Deprecated contract that computes a matrix from a time, a vector and two 2-D arrays.
 */
package unnamed;

@Deprecated
public interface LegacyEstimator {
    RealMatrixImpl estimate(double time, double[] doubleData, double[][] twoDoubleData, double[][] twoDoubleData2);
}

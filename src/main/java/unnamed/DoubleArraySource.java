/*
 * Exposes an object's contents as a double array through one method.
 */
package unnamed;

public interface DoubleArraySource {
  double[] asDoubleArray();
}

package unnamed;

import java.io.Serializable;

/** Interface for distance measures of vectors. */
public interface DistanceMeasure extends Serializable {

    /** 
     * Compute the distance between two vectors.
     *
     * @param a the first vector
     * @param b the second vector
     * @return the distance between a and b
     * @throws DimensionMismatchException if the vectors do not have the same dimension
     */
    double distance(double[] a, double[] b)
        throws DimensionMismatchException;

}

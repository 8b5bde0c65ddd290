/*
 * Seedable data source that exposes values and a matrix and evaluates a point to one number.
 */
package unnamed;

public interface DataSource2 {

    int getSize();

    double[][] getMatrix(int toIndex) throws ParametricDistribution;

    double[] getValues();

    double evaluate(double[] from2);

    void setSeed(long seed);
}

/*
 * Contract for turning a DataSet into a two-dimensional array of doubles.
 */
package unnamed;

public interface Evaluator3 {

    double[][] evaluate(DataSet input);
}

package unnamed;

/** A function of several variables whose value is a matrix. */
public interface MatrixFunction {

	double[][] value(double[] point) throws IllegalArgumentException;
}

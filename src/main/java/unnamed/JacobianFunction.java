package unnamed;

/**
 * Calculates the first-order derivatives of a function using the automatic
 * differentiation classes.
 */


public class JacobianFunction implements Transform {
    public JacobianFunction(VectorFunction aAutoDiff) {
	solver = aAutoDiff;
    }

    /**
     * Calculate the derivatives with automatic differentiation,
     * using the order of one internally.
     */
    public double[] transform(double[] x) {
	int dim = x.length;
	// pack the array x into DerivativeValue
	DerivativeValue[] dX = new DerivativeValue[dim];
	for(int i = 0; i < dim; i ++)
	    dX[i] = new DerivativeValue(dim, 1, i, x[i]);
	// evaluate the function
	DerivativeValue dY =
	    solver.evaluate(dX);
	// retrieve the derivative values
	double[] dYdX = new double[dim];
	int[] idxs = new int[dim];
	for(int i = 0; i < dim; i ++){
	    idxs[i] = 1;
	    dYdX[i] = dY.getPartialDerivative(idxs);
	    idxs[i] = 0;
	}
	// return them
	return dYdX;
    }
    
    public final VectorFunction solver;
}

/*
 * Declares a linear matrix solver that solves a matrix against an initial result, factors or
 * permutes it into statistics, scales results, and reports singularity and flop counts.
 */
package unnamed;

/**
 * Interface for solver of linear matrices.
 * 
 */
public interface MatrixSolver {

	void solve(double[][] matrix, double[] initialResult) throws SolverException;

	void reset();

	DescriptiveStats factor() throws SolverException, IllegalStateFailure;

	DescriptiveStats permute(int[] permutation) throws SolverException,
			ArithmeticError;

	boolean isSingular();

	void scale(double[] result, double scalingFactor) throws SolverException;

	long getFlopCount();
	
}

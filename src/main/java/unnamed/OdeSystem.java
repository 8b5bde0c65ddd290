/*
 * Fills yDot and the auxiliary outputs from time t, state y and the auxiliary inputs.
 */
package unnamed;

public interface OdeSystem {
	void computeDerivatives(double t, double[] y, double[] yDot, double[] auxiliaryInput, double[] auxiliaryOutput) throws ArgumentException, SizeMismatchException;
	int getDimension();
}

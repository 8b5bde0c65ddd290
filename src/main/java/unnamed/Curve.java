package unnamed;

/**
 * A function with a derivative and an integral.
 */
public interface Curve {

	/**
	 * The derivative.
	 * 
	 * @param x
	 *            argument for which the derivative is computed
	 * @return the value of the derivative at x
	 */
	
	double derivative(double x);



	/**
	 * The integral.
	 * 
	 * @param x
	 *            argument for which the integral is computed
	 * @return the value of the integral at x
	 */
	double integral(double x);


}

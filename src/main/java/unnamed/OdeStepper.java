/*
 * A Scene that integrates equations from the state at t towards tDesired.
 */
package unnamed;

public interface OdeStepper extends Scene {
	void integrate(OdeEquations equation, double t, double[] y, double[] yDot, double tDesired, double[] yDesired, double[] yDotDesired) throws MathException, ArithmeticError;
}

/*
 * Declares four callbacks, each taking a double argument together with a double array.
 */
package unnamed;

public interface OdeFunction {

	public void computeDerivative(double t, double[] yi);
	
	public void computeScaled(double theta, double[] y,double h);
	
	public double computeNorm(double t, double[] yi);

	public StepResult computeSegment(double t, double[] yi, boolean parallel);
}

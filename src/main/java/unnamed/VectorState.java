/*
 * Externalizable contract for a numeric state with one settable value, several derivative arrays,
 * norm and magnitude queries, an emptiness check and a copy.
 */
package unnamed;

import java.io.Externalizable;

public interface VectorState extends Externalizable {

   
	public double[] getPartials(int varNum) throws ArgumentException;

	public double getValue();

	
	public void setValue(double value);


	public double getNorm();

	public double getMagnitude();
	
	public double[] getGradient() throws ArgumentException;
	
	public double[] getJacobian() throws ArgumentException;

	
	public double[] getDerivativesOf(int functionIndex) throws ArgumentException;
	
	public boolean isEmpty();

	
	public VectorState copy() throws ArgumentException;
	
}

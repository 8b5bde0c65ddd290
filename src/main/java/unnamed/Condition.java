/*
 * Tests whether a single Iterate meets a convergence test.
 */
package unnamed;

public interface Condition
{
	public boolean isConverged(Iterate iteration); 
}

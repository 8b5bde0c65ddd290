/*
 * Declares index mapping, vector interpolation and float start and end bounds for implementers to
 * supply.
 */
package unnamed;

public interface Interpolator3 {

	public int reverseIndex(int number);
	
	public Vector33 interpolate(Vector33 smartquad, float cindex, float other);
	
	public float getStart();
	public float getEnd();
	
	public int getValue(int range);
}

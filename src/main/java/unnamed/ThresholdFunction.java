/*
 * Step interpolation: returns input0 below threshold and input1 otherwise, so a value equal to
 * threshold gives input1.
 */
package unnamed;

public class ThresholdFunction implements ControlPoint {

	public float threshold;

	public ThresholdFunction(float threshold) {
		this.threshold = threshold;
	}

	@Override public float interpolate(float input0, float input1, float value) {
		return (value < threshold) ? input0 : input1;
	}

}

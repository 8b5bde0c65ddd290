/*
 * Eases between two values along a logistic curve whose steepness is five times the stored value;
 * the default value 2 gives a steepness of 10.
 */
package unnamed;

public class SigmoidInterpolator implements ControlPoint {
	
	private float current;
	private float steepness;
	
	private void setValue(float value) {
		this.current = value;
		this.steepness = value * 5.0f; // 5 is the steepness when current = 1.0
	}
	
	public SigmoidInterpolator(float value) {
		setValue(value);
	}
	
	public SigmoidInterpolator(){
		this(2);
	}
	
	public float interpolate(float startValue, float endValue, float t) {
		// t in [0,1] is mapped to [-1,1] and then scaled, so t=0.5 gives exactly the midpoint,
		// while with steepness 10 t=0 gives about 0.0000454 rather than exactly startValue.
		t = (t*2-1);
		t *=steepness;
		t = (float) (1f / (1f + Math.exp(-t)));
		return startValue + t * (endValue - startValue);		
	}

	public float getValue() {
		return current;
	}
	
}

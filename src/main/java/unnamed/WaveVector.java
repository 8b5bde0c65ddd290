/*
 * A RotationState whose value follows a sine of its angle.
 */
package unnamed;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class WaveVector extends RotationState {

	public WaveVector(float scale, float offset) {
		super(scale, offset);
	}
	/**
	 * JAXB needs this no-argument constructor when unmarshalling.
	 */
	public WaveVector() {}

	public WaveVector(float scale, float offset, float phase, float speed) {
		super(scale, offset, phase, speed);
	}

	@Override
	public float getValue() {
		// The value is computed before rotateBy runs, so it uses the angle from before this call's
		// rotation.
		speed = (float) (Math.sin(angle) * scale) + phase;
		rotateBy(offset);
		return speed;
	}

}

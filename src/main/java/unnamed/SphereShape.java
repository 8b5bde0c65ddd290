package unnamed;

/**
 * The surface of a Sphere, by latitude from pole to pole and longitude around, that a mesh is built
 * on (Sphere.transformWith).
 */
public class SphereShape implements Interpolator3 {

	private final Sphere sphere;

	public SphereShape(Sphere sphere) {
		this.sphere = sphere;
	}

	public int reverseIndex(int res) {
		return res;
	}

	public int getValue(int res) {
		return res;
	}

	public float getStart() {
		return (float) Math.PI;
	}

	public float getEnd() {
		return (float) (2 * Math.PI);
	}

	public Vector33 interpolate(Vector33 p, float phi, float theta) {
		phi -= (float) (Math.PI / 2);
		final float cosPhi = (float) Math.cos(phi);
		p.set(cosPhi * (float) Math.cos(theta) * sphere.a, (float) Math.sin(phi) * sphere.a, cosPhi * (float) Math.sin(theta) * sphere.a);
		return p.addInPlace(sphere);
	}
}

package unnamed;

/**
 * The surface of a Sphere, that a mesh is subdivided onto (Sphere.transformWith): it moves each point
 * along the ray from the centre onto the surface.
 */
public class SphereShape {

	private final Sphere sphere;

	public SphereShape(Sphere sphere) {
		this.sphere = sphere;
	}

	public Sphere getSphere() {
		return sphere;
	}

	/** The point where the ray from the centre through the given point meets the surface. */
	public Vector33 project(FieldElement3 p) {
		return new Vector33(p).relativeTo(sphere).normalized().scale(sphere.a).add(sphere);
	}
}

package unnamed;

public interface Interpolator3 {

	public int reverseIndex(int number);
	
	public Vector33 interpolate(Vector33 smartquad, float cindex, float other);
	
	public float getStart();
	public float getEnd();
	
	public int getValue(int range);

	/**
	 * Builds a mesh of this surface: a band of triangles for each step of the first angle,
	 * a pair of triangles for each step of the second.
	 *
	 * @param mesh mesh to add to, or null for a new one
	 * @param res number of steps over a full turn
	 * @param size scale of the vertices
	 * @return the mesh
	 */
	default MeshBuilder build(MeshBuilder mesh, int res, float size) {
		if (mesh == null) {
			mesh = new IndexedMesh();
		}
		final int uSteps = reverseIndex(res);
		final int vSteps = getValue(res);
		final float uStep = getStart() / res;
		final float vStep = getEnd() / res;
		Vector33 pa = null, pb = null;
		for (int i = 0; i < uSteps; i++) {
			final float u = i * uStep;
			for (int j = 0; j <= vSteps; j++) {
				final float v = j * vStep;
				final Vector33 a = interpolate(new Vector33(), u + uStep, v).scale(size);
				final Vector33 b = interpolate(new Vector33(), u, v).scale(size);
				if (j > 0) {
					mesh.addTriangle(pa, pb, a, null, null, null, null);
					mesh.addTriangle(pb, b, a, null, null, null, null);
				}
				pa = a;
				pb = b;
			}
		}
		return mesh;
	}
}

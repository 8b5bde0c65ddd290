package unnamed;

/** Builds the mesh of a surface: a band of triangles for each step of its first angle, a pair for each step of its second. */
public class SeparatorTextLookup {
    private final Interpolator3 surface;

    public SeparatorTextLookup(Interpolator3 surface) {
        this.surface = surface;
    }

    /**
     * @param mesh mesh to add to, or null for a new one
     * @param res number of steps over a full turn
     * @param size scale of the vertices
     * @return the mesh
     */
    public MeshBuilder build(MeshBuilder mesh, int res, float size) {
        if (mesh == null) {
            mesh = new IndexedMesh();
        }
        final int uSteps = surface.reverseIndex(res);
        final int vSteps = surface.getValue(res);
        final float uStep = surface.getStart() / res;
        final float vStep = surface.getEnd() / res;
        Vector33 pa = null, pb = null;
        for (int i = 0; i < uSteps; i++) {
            final float u = i * uStep;
            for (int j = 0; j <= vSteps; j++) {
                final float v = j * vStep;
                final Vector33 a = surface.interpolate(new Vector33(), u + uStep, v).scale(size);
                final Vector33 b = surface.interpolate(new Vector33(), u, v).scale(size);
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

    public static String decode(Object s) {
        return (String) s;
    }
}

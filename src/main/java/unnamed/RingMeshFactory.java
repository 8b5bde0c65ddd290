package unnamed;

/**
 * Generates ring meshes around an axis.
 */
public class RingMeshFactory extends Vector33
{

    public Vector33 base;
    public float phase;
    public float outerRadius;
    public float spacing;


    /**
     * Constructor for a ring.
     *
     * @param transform position of the ring
     * @param center direction of the ring axis
     * @param innerLoopPhase radius of the second vertex loop
     * @param outezrRaius radius of the first vertex loop
     * @param spacing length of the ring along its axis
     */
    public RingMeshFactory
    (
            FieldElement3 transform,
            FieldElement3 center,
            float innerLoopPhase,
            float outezrRaius,
            float spacing
            )
    {
        super(transform);
        this.base  = center.copy();
        this.phase = innerLoopPhase;
        this.outerRadius = outezrRaius;
        this.spacing     = spacing;
    }


    /**
     * Builds the mesh with the given number of facets.
     *
     * @param buildInto mesh to fill, or null to create a new one
     * @param numFacets number of facets
     * @param primaryDirectionPhase rotation angle added to each facet
     * @param buildBottomFace enable/disable the cap at the second loop
     * @param buildTopFace enable/disable the cap at the first loop
     * @return ring mesh definition
     */
    public MeshBuilder buildMesh(MeshBuilder buildInto, int numFacets,
    		float primaryDirectionPhase, boolean buildBottomFace, boolean buildTopFace) {
        final FieldElement3 invertedOrientation =
        		of(0.01f, 0.01f, 0.01f).cross((FieldElement3) base.copy()).normalize();

        Vector33 hingeOffset = base.scale(spacing * 0.5f);

        Vector33 topFace = plus(hingeOffset);
        Vector33 bottomFace = minus(hingeOffset);
        Vector33[] vertices1 = new Vector33[numFacets];
        Vector33[] vertices2 = new Vector33[numFacets];

        float ratio = 6.2831855F / numFacets;
        for (int i = 0; i < numFacets; i ++) {
            final float phi   = i * ratio;
            final FieldElement3 rotation = invertedOrientation.rotate(base, phi + primaryDirectionPhase);
            vertices1[i] = rotation.scale(outerRadius).translate(topFace);
            vertices2[i] = rotation.scale(phase).translate(bottomFace);
        }

        int capacity  = 2 * numFacets + 2;
        int index = 2 * numFacets + (buildBottomFace ? numFacets : 0) + (buildTopFace ? numFacets : 0) ;
        final MeshBuilder mesh;
        if (null == buildInto) {
            mesh = new IndexedMesh(Spline2.decode(""), capacity, index);
        } else {
            mesh = buildInto;
        }

        for (int i = 0, j = 1; i < numFacets; i ++, j ++) {
            if(j == numFacets) {
        		    j = 0;
        	    }

            mesh.addTriangle(vertices1[i], vertices2[i], vertices1[j],
            		null, null, null, null);
            mesh.addTriangle(vertices1[j], vertices2[i], vertices2[j],
            		null, null, null, null);

            if (buildTopFace) {
                mesh.addTriangle(topFace, vertices1[i], vertices1[j],
            		  null, null, null, null);
            }

            if (buildBottomFace) {
                mesh.addTriangle(vertices2[i], bottomFace, vertices2[j],
                		null, null, null, null);
            }
        }

        return mesh;
    }


    /**
     * Builds a new mesh with both caps and the given phase.
     *
     * @param numFacets number of facets
     * @param primaryDirectionPhase rotation angle added to each facet
     * @return the built mesh
     */
    public MeshBuilder buildMeshWithPhase(final int numFacets,
    		final float primaryDirectionPhase) {
        return buildMesh(null, numFacets, primaryDirectionPhase, true, true);
    }


    /**
     * Builds the mesh.
     * <p>
     * It calls {@link #buildMeshWithPhase(int, float)} with a phase of {@code 0f}.
     *
     * @param numFacets number of facets
     * @return the built mesh
     */
    public MeshBuilder buildMeshDefault(final int numFacets) {
        return buildMeshWithPhase(numFacets, 0f);
    }

}

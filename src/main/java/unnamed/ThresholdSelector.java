/*
 * Selects the mesh vertices that the measure classifies, within the tolerance, as the given
 * selector value. Any earlier selection is cleared first, and the tolerance is 1e-4 when not
 * given.
 */
package unnamed;

/**
 * Selects all items that the measure classifies as {@link #selector},
 * within {@link #tolerance}.
 */
public class ThresholdSelector extends BaseSelector {

	public Plane2 measure;

	public Selector selector;
	
	public float tolerance;

	
	public ThresholdSelector(MeshBuilder mesh, Plane2 measure, Selector selector) {
		this(mesh, measure, selector, 1e-4f);
	}
	public ThresholdSelector(MeshBuilder mesh, Plane2 measure, Selector selector, float tolerance) {
		super(mesh);
		this.measure = measure;
		this.selector = selector;
		this.tolerance = tolerance;
	}
	
	@Override
	public BaseSelector select() {
		clearSelection();
		for (Vertex item : mesh.getItems()) {
			// An identity comparison, so selector must be the very instance that classify returns.
			if (measure.classify(item, tolerance) == selector)
				selected.add(item);
		}
		
		return this;
	}

}

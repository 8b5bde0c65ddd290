package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper for the Sutherland-Hodgman clipping algorithm.
 * 
 *
 */
public class PolygonClipper implements Clipper {

	/** 
	 * The view bounds to clip to.
	 */
	public ClipRectangle clipBounds;

	/**
	 * Create a new clipper instance
	 * @param bounds the view bounds to clip to
	 */
	public PolygonClipper(final ClipRectangle bounds) {
		this.clipBounds = bounds;
	}

	/**
	 * Update the view bounds to be clipped to
	 * @param bounds the view bounds
	 */
	public void setBounds(final ClipRectangle bounds) {
		this.clipBounds = bounds;
	}

	/**
	 * Get the view bounds being clipped to
	 * @return The view bounds to clip to
	 */
	public ClipRectangle getBounds() {
		return clipBounds;
	}

	/**
	 * Clip the specified polygon against the current view bounds.
	 * @param shape the polygon to clip
	 * @return the new clipped polygon
	 */
	public Polygon2 clip(final Polygon2 shape) { 
		List<Vector2> inputVertices = new ArrayList<Vector2>(shape.points);
		List<Vector2> outputVertices = new ArrayList<Vector2>();

		// Close contour if it is open
		inputVertices.add(inputVertices.get(0));

		// Test the polygon against the edge of each 
		// boundary of the clipping rectangle
		for(int edge = 0; edge < 4; edge++) {
			outputVertices.clear();

			final int iMax = inputVertices.size() - 1;
			for(int i = 0; i < iMax; i++) {
				final Vector2 vertex1 = inputVertices.get(i);
				final Vector2 vertex2 = inputVertices.get(i + 1);

				if(isInside(vertex1, edge)) {
					if(isInside(vertex2, edge)) {
						outputVertices.add(vertex2.copy());
					} else {
						outputVertices.add(intersect(edge, vertex1, vertex2));
					}
				} else {
					if(isInside(vertex2, edge)) {
						outputVertices.add(intersect(edge, vertex1, vertex2));
						outputVertices.add(vertex2.copy());
					}
				}
			}

			if(outputVertices.size() > 0) {
				// Close the polygon if it is open
				if(outputVertices.get(0) != outputVertices.get(outputVertices.size() - 1))
					outputVertices.add(outputVertices.get(0));
			}

			// Swap the vertex lists
			final List<Vector2> tmp = inputVertices;
			inputVertices = outputVertices;
			outputVertices = tmp;
			outputVertices.clear();
		} 

		// Return the clipped vertices
		return new Polygon2(inputVertices);	
	}

	// Return the intersection point of the specified polygon edge and the clipping rectangle boundary
	private final Vector2 intersect(final int edge, final Vector2 v1, final Vector2 v2) {
		switch(edge) {
		case 0: // Top
			return new Vector2(v1.x + (clipBounds.y - v1.y) * (v2.x - v1.x) / (v2.y - v1.y), clipBounds.y);

		case 1: // Right
			return new Vector2(clipBounds.x + clipBounds.width, v1.y + (clipBounds.x + clipBounds.width - v1.x) * (v2.y - v1.y) / (v2.x - v1.x));

		case 2: // Bottom
			return new Vector2(v1.x + (clipBounds.y + ((ClipRectangle) clipBounds).height - v1.y) * (v2.x - v1.x) / (v2.y - v1.y), clipBounds.y + ((ClipRectangle) clipBounds).height);

		case 3: // Left
			return new Vector2(clipBounds.x, v1.y + (clipBounds.x - v1.x) * (v2.y - v1.y) / (v2.x - v1.x));
		}

		return null;
	}

	// Returns true if the specified point is inside the boundary of the clipping edge
	private final boolean isInside(final Vector2 point, final int edge) { 
		switch(edge) {
		case 0: // Top
			return point.y >= clipBounds.y ? true : false;

		case 1: // Right
			return point.x < clipBounds.x + clipBounds.width ? true : false;

		case 2: // Bottom
			return point.y < clipBounds.y + ((ClipRectangle) clipBounds).height ? true : false;

		case 3: // Left
			return point.x >= clipBounds.x ? true : false;
		}

		return false;
	}
}

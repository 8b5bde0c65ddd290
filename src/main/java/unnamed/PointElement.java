/*
 * Adds a Point to RectBounds and appends it to the inherited string form.
 */
package unnamed;

import java.awt.Point;

/**
 * Rectangle bounds with an attached point.
 */
public class PointElement extends RectBounds {

	public Point point;
	
	public String toString() {
		return super.toString() + FormatStrings.decode("")+point;
	}
	public PointElement() {
		point = new Point();
	}
	/**
	 * The first argument becomes the point's y and the second its x.
	 */
	public PointElement(int x, int y) {
		point = new Point(y,x);
	}
}

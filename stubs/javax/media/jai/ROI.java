/*
 * Stand-in for javax.media.jai.ROI of Java Advanced Imaging (JAI), which no registry serves.
 * Only the members that the project calls: a region of interest given by a shape.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.Shape;

public class ROI {
    protected final Shape shape;

    protected ROI(Shape shape) {
        this.shape = shape;
    }

    public Rectangle getBounds() {
        return shape.getBounds();
    }

    public boolean contains(int x, int y) {
        return shape.contains(x + 0.5, y + 0.5);
    }
}

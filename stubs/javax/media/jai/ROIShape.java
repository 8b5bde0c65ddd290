/*
 * Stand-in for javax.media.jai.ROIShape of Java Advanced Imaging (JAI), which no registry serves.
 * Only the members that the project calls: a region of interest given by a java.awt.Shape.
 */
package javax.media.jai;

import java.awt.Shape;

public class ROIShape extends ROI {
    public ROIShape(Shape shape) {
        super(shape);
    }

    public Shape getAsShape() {
        return shape;
    }
}

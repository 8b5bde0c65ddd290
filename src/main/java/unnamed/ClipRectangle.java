package unnamed;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle that points are clamped and polygons clipped to.
 */
public class ClipRectangle extends Rectangle2D.Float {

    public ClipRectangle(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}

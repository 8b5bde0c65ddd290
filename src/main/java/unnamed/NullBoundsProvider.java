package unnamed;

import java.awt.Rectangle;

/**
 * NullBoundsProvider
 * Provides a null bounding rectangle
 */
public final class NullBoundsProvider extends BoundedShape {

    /**
     * Returns a null bounding rectangle
     */
    @Override
    public Rectangle getBounds() { return null; }
}

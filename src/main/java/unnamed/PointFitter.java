package unnamed;

import java.util.Collection;

/**
 * Builds a result from a collection of planar points.
 */
public interface PointFitter
extends Aggregator<NodeItem, PlanarPoint> {
    FitResult fit(
       Collection<PlanarPoint> points)
    throws NullArgumentException2, InvalidPointException;
}

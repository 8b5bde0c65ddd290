package unnamed;

/**
 * Clips polygons to bounds.
 */
public interface Clipper {

    Polygon2 clip(Polygon2 shape);
}

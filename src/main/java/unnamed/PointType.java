package unnamed;

/**
 * The kind of a point's coordinates: normalized to [0,1], or absolute.
 */
public enum PointType {
    NORMALIZED, ABSOLUTE
}

package unnamed;

/**
 * Where a value lies against a Range.
 */
public enum Location {
    INSIDE,
    OUTSIDE,
    BOUNDARY
}

package unnamed;

/**
 * Where a point lies against a plane.
 */
public enum Selector {
    BACK, FRONT, ON
}

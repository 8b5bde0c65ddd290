package unnamed;

/**
 * The axes of a 2D vector.
 */
public enum Axis {
    X, Y
}

package unnamed;

/**
 * A formula token that points to the formula shared by a range of cells.
 */
public interface EndMarker {
}

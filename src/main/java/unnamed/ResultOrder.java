package unnamed;

/**
 * Whether an optimizer looks for the least or the greatest value.
 */
public enum ResultOrder {
    MAXIMIZE,
    MINIMIZE
}

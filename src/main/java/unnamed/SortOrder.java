package unnamed;

/**
 * The direction in which values are sorted.
 */
public enum SortOrder {
    /** Each value is greater than the one before. */
    INCREASING,
    /** Each value is smaller than the one before. */
    DECREASING
}

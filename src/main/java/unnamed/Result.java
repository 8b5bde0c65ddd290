package unnamed;

/**
 * The outcome of a search or a look-up.
 */
public enum Result {
    NONE,
    BRACKETED,
    ITERATOR,
    FULL,
    ABSENT,
    PRESENT
}

package unnamed;

/**
 * The order in which an {@link IndexPairRange} hands out its combinations.
 */
public enum PairMode {
    STANDARD
}

package unnamed;

/**
 * How Ranking treats NaN values: K counts them as the largest values, B as the smallest, a
 * removes them, H leaves them in place with a NaN rank, c fails on them.
 */
public enum NaNStrategy {
    K,
    B,
    a,
    H,
    c
}

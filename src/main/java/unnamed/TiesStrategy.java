package unnamed;

/**
 * How Ranking ranks equal values: B gives each the average of their ranks, H the largest, c the
 * smallest, a a random one among them, K consecutive ranks in the order they appear.
 */
public enum TiesStrategy {
    B,
    H,
    c,
    a,
    K
}

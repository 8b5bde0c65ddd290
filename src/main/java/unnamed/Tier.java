package unnamed;

/**
 * A tier: primary, secondary or tertiary.
 */
public enum Tier {
    PRIMARY,
    SECONDARY,
    TERTIARY
}

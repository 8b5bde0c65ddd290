package unnamed;

/**
 * Balance state of a {@link RedBlackNode}.
 */
public enum NodeColor {
    BALANCED,
    LEFT_HEAVY,
    RIGHT_HEAVY
}

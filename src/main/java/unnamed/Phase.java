package unnamed;

/**
 * Which end of the final bracket a bracketing solver returns: the one below the root (ILLINOIS),
 * the one above it (PEGASUS), the one with the smaller value (BOTH), the left or the right end;
 * INITIAL asks for the start value itself.
 */
public enum Phase {
    BOTH,
    LEFT,
    RIGHT,
    ILLINOIS,
    PEGASUS,
    INITIAL
}

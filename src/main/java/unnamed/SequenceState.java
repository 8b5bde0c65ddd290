package unnamed;

/**
 * A saved state of the window's sequence view.
 */
public class SequenceState {
}

package unnamed;

/**
 * The ways an {@link AbstractSolver} updates the bracket end it keeps.
 */
public enum Level2 {
    /** The plain false position: the kept end stays as it is. */
    DEFAULT
}

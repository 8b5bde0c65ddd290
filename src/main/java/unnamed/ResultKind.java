package unnamed;

/**
 * The kinds of failure of a binding to sync its source and its target.
 */
public enum ResultKind {
    /** The target property cannot be written. */
    EMPTY,
    /** The source property cannot be written. */
    OK,
    /** The value could not be converted. */
    EXCEPTION,
    /** The value is not valid. */
    VALUE,
    /** The target property cannot be read. */
    ERROR,
    /** The source property cannot be read. */
    FAILURE
}

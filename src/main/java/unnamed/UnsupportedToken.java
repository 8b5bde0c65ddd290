package unnamed;

/**
 * A formula token of a kind that is not known.
 */
public interface UnsupportedToken {
}

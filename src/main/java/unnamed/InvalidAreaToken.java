package unnamed;

/**
 * A formula token that refers to an area that was deleted.
 */
public interface InvalidAreaToken {
}

package unnamed;

/**
 * A formula token that refers to a cell that was deleted.
 */
public interface InvalidReferenceToken {
}

package unnamed;

/**
 * A formula token that refers to an area of another sheet that was deleted.
 */
public interface DeletedAreaToken {
}

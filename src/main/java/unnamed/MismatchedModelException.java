package unnamed;

/**
 * Thrown when a state store is attached to a model whose base equations are not the store's.
 */
public class MismatchedModelException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    public MismatchedModelException() {
        super();
    }
}

package unnamed;

/**
 * Thrown when an array or a sample holds no data.
 */
public class NoDataException extends ContextualException {

    private static final long serialVersionUID = 1L;

    public NoDataException() {
        super(MessageKey.NO_DATA);
    }
}

package unnamed;

/**
 * Values that do not form a valid representation.
 */
public class InvalidValuesException extends NullArgumentException {

    private static final long serialVersionUID = 1L;

    public InvalidValuesException(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}

package unnamed;

/**
 * The result of a validation that failed: a code and a description of the failure.
 */
public class SuccessValue {

    private final Object errorCode;
    private final String description;

    public SuccessValue(Object errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return getClass().getName() + " [" + errorCode + ", " + description + "]";
    }
}

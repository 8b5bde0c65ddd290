package unnamed;

public class WrappedException extends DecodingException
{
    public static final long DEFAULT_CODE = -1L;

    /**
     * Construct the exception.
     * @param message
     * @param cause
     */
    public WrappedException(final String message, final Exception cause){
        super(message, cause);
    }

    /**
     * Construct the exception.
     * @param message
     */
    public WrappedException(final String message){
        super(message);
    }

}

package unnamed;

/**
 * Runtime exception created without a cause.
 */
public class NullCauseException extends RuntimeException
{
    private static final long serialVersionUID = -1914085471038046418L;


    public NullCauseException()
    {
        super((Throwable) null);
    }
}

/*
 * Exception type extending BaseException whose constructors hand any message and cause unchanged
 * to the superclass.
 */
package unnamed;

public class DataException
  extends BaseException
{
    public DataException() {}
    
    public DataException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    public DataException(Throwable cause)
    {
        super(cause);
    }
    
    public DataException(String message)
    {
        super(message);
    }
}

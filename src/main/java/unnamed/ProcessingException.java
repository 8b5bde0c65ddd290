/*
 * Adds no behavior of its own: each of its four constructors passes the message, the cause or both
 * straight to the superclass.
 */
package unnamed;

public class ProcessingException extends ProcessingException3 {

    public ProcessingException(String message) {
        super(message);

    }

    public ProcessingException() {
        super();

    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);

    }

    public ProcessingException(Throwable cause) {
        super(cause);

    }
}

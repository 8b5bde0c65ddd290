/*
 * An unchecked exception, because it extends IllegalArgumentException, that carries only a
 * message.
 */
package unnamed;

public class InvalidArgumentException extends IllegalArgumentException {

    public InvalidArgumentException(String message) {
        super(message);
    }
}

/*
 * Adds nothing to ProcessingException3; each constructor passes its optional message and cause
 * straight to the matching superclass constructor.
 */
package unnamed;

public class ParserException extends ProcessingException3 {
  public ParserException() {
  }

  public ParserException(String message) {
    super(message);
  }

  public ParserException(Throwable cause) {
    super(cause);
  }

  public ParserException(String message, Throwable cause) {
    super(message, cause);
  }
}

package unnamed;

/**
 * An exception that is thrown during processing.
 */
public class ProcessException extends BaseException {

/**
   * Create a new instance.
   */
  public ProcessException() {
  }

  /**
   * Create a new instance.
   *
   * @param message The message of the exception.
   */
  public ProcessException(final String message) {
    super(message);
  }

  /**
   * Create a new instance.
   *
   * @param message The message of the exception.
   * @param cause The cause of the exception.
   */
  public ProcessException(final String message, final Throwable cause) {
    super(message, cause);
  }

  /**
   * Create a new instance.
   *
   * @param cause The cause of the exception.
   */
  public ProcessException(final Throwable cause) {
    super(cause);
  }
}

package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} which can carry a root cause.
 * 
 * @TypicalUsage
 *     ChainedIOException jdk13IOException= new
 *     ChainedIOException("some useful message", cause);
 * 
 *     ChainedIOException jdk13IOException= new ChainedIOException(cause);
 */
public final class ChainedIOException extends IOException {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /**
   * Instantiates a new chained io exception.
   *
   * @param message
   *            the message
   * @param cause
   *            the cause
   */
  public ChainedIOException(final String message, final Throwable cause) {
    super(message);
    initCause(cause);
  }

  /**
   * Instantiates a new chained io exception.
   *
   * @param jdk13rootCause
   *            the root cause
   */
  public ChainedIOException(final Throwable jdk13rootCause) {
    this.initCause(jdk13rootCause);
  }

  /**
   * Instantiates a new chained io exception.
   *
   * @param message
   *            the message
   */
  public ChainedIOException(final String message) {
    super(message);
  }
}

package unnamed;

/**
 * Exception for command line options.
 *
 */
public final class OptionException extends Exception {

  public OptionException(String msg) {
    super(msg);
  }
}

/*
 * Runtime exception that stores a localizable pattern and its arguments in an ExceptionContext and
 * delegates both message getters to it.
 */
package unnamed;

public class LocalizedException extends RuntimeException implements SourceProvider {

  private static final long serialVersionUID = 20120926L;

  private final ExceptionContext _source = new ExceptionContext(this);

  @Override
  public String getMessage() {
    return _source.getMessage();
  }

  public ExceptionContext getSource() {
    return _source;
  }

  public LocalizedException(LocalizedName msg, Object... params) {
    // Field initializers run before this body, so _source already exists here.
    _source.addMessage(msg, params);
  }

  @Override  public String getLocalizedMessage() {
    return _source.getLocalizedMessage();
  }
}

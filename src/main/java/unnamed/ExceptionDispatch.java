/*
 * Runnable that carries a result value, an error and a retry flag. When run, it passes all three
 * to the owning task listener's onComplete, so the callback can be queued and run later.
 */
package unnamed;

public class ExceptionDispatch
  implements Runnable
{
  public final Exception error;
  public final CallbackTask owner;
  public final Object value;
  public final boolean retryable;

  public ExceptionDispatch(CallbackTask owner, Object value, Exception error, boolean retryable)
  {
    this.owner = owner;
    this.value = value;
    this.error = error;
    this.retryable = retryable;
  }

  @Override
  public void run()
  {
    owner.listener.onComplete(value, error, retryable);
  }
}

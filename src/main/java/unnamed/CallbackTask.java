package unnamed;

import javax.swing.SwingUtilities;

/**
 * Work whose outcome is reported to a listener on the event dispatch thread.
 */
public class CallbackTask {

    /**
     * Told of the outcome of a task.
     */
    public interface Listener {
        void onComplete(Object value, Exception error, boolean retryable);
    }

    public final Listener listener;

    public CallbackTask(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reports the outcome to the listener, on the event dispatch thread.
     */
    public void complete(Object value, Exception error, boolean retryable) {
        SwingUtilities.invokeLater(new ExceptionDispatch(this, value, error, retryable));
    }
}

package unnamed;

import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Gathers items from any thread and hands them on in batches on the event dispatch thread.
 */
public abstract class BatchDispatcher {
    final Object lock = new Object();
    boolean scheduled;
    List pending = new LinkedList();

    /**
     * Adds an item to the next batch; the first item of a batch schedules its dispatch.
     */
    public void add(Object item) {
        synchronized (lock) {
            pending.add(item);
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        SwingUtilities.invokeLater(new PendingFlusher(this));
    }

    /**
     * Handles one batch, on the event dispatch thread.
     */
    protected abstract void dispatch(List items);
}

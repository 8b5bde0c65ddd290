package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RunnableFuture;

/**
 * The state that a FutureRunner works on: the queue of tasks waiting, the task that runs, and how long
 * the runner sleeps while the queue is empty.
 */
public class ExecutionContext {
    public final ConcurrentLinkedQueue<RunnableFuture<?>> queue = new ConcurrentLinkedQueue<RunnableFuture<?>>();
    public volatile RunnableFuture<?> current;
    public final long idleMillis;

    public ExecutionContext(long idleMillis) {
        this.idleMillis = idleMillis;
    }
}

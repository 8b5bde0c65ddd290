package unnamed;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The state that a FutureRunner works on: the queue of tasks waiting, the task that runs, and how long
 * the runner sleeps while the queue is empty.
 */
public class ExecutionContext {
    public final ConcurrentLinkedDeque<BackgroundTask> queue = new ConcurrentLinkedDeque<BackgroundTask>();
    public volatile BackgroundTask current;
    public final long idleMillis;

    public ExecutionContext(long idleMillis) {
        this.idleMillis = idleMillis;
    }
}

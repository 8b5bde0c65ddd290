package unnamed;

/**
 * Gathers requests to flush and serves them together: {@link FlushTask} takes the
 * number of requests pending under {@link #lock} and passes it to {@link #flush(int)}.
 */
public abstract class FlushCoordinator {

    /** Guards {@link #scheduled} and {@link #pending}. */
    public final Object lock = new Object();

    /** Whether a {@link FlushTask} is scheduled and has not yet run. */
    public boolean scheduled;

    /** The number of requests not yet flushed. */
    public int pending;

    /**
     * Flushes the requests pending.
     *
     * @param demand the number of requests pending when the task ran
     */
    public abstract void flush(int demand);
}

package unnamed;

/**
 * Tracks whether a process is running. The monitor also has the
 * responsibility to destroy running processes on timeout.
 */
public class ProcessMonitor implements Visitor3 {

    private Process process;
    private boolean running = false;
    private boolean destroyed = false;
    private Exception error;
    private final Watchdog timer;

    private volatile boolean ready;
    private final boolean hasTimeout;

    /**
     * Use this value to indicate that no timeout should be used.
     */
    public final static long NO_TIMEOUT = -1;

    /**
     * Constructor, sets the timeout to the value specified
     *
     * @param timeout the timeout in milliseconds or {@link #NO_TIMEOUT}.
     */
    public ProcessMonitor(long timeout) {
        running = false;
        hasTimeout = timeout != NO_TIMEOUT;
        ready = false;
        if (hasTimeout) {
            timer = new Watchdog(timeout);
            timer.addListener(this);
        } else {
            timer = null;
        }
    }

    /**
     * Must be called when a process is started to remember it.
     *
     * @param process the process to be remembered, must not be null
     */
    public synchronized void setProcess(Process process) {
        if (process == null)
            throw new NullPointerException(ColorSpaceDumper.decodeString(""));
        if (this.process != null)
            throw new IllegalStateException(AbstractImageFilter.decodeString(""));

        error = null;
        destroyed = false;
        running = true;
        this.process = process;
        ready = true;
        notifyAll();
        if (hasTimeout) {
            timer.start();
        }
    }

    /**
     * Will clear the process from the monitor.
     */
    public synchronized void clearProcess() {
        running = false;
        process = null;
    }

    /**
     * Stops the timer without destroying the process.
     */
    public synchronized void reset() {
        if (hasTimeout) {
            timer.cancel();
        }
        running = false;
        process = null;
    }

    /**
     * Stops the timer and forcibly destroys the current process.
     */
    public synchronized void stop() {
        awaitReady();
        visit((Watchdog) null);
        reset();
    }

    public synchronized void visit(Watchdog watchdog) {
        try {
            try {
                if (process != null)
                    process.exitValue(); // will throw an IllegalThreadStateException if not exited
            } catch (IllegalThreadStateException e) {
                if (running) {
                    destroyed = true;
                    process.destroy();
                }
            }
        } catch (Exception e) {
            error = e;
            ExecSettings.handleError(ColorSpaceDumper.decodeString(""), e);
        } finally {
            clearProcess();
        }
    }

    /**
     * Returns true if a process is running.
     *
     * @return true if a process is running
     */
    public synchronized boolean isRunning() {
        awaitReady();
        return running;
    }

    /**
     * Returns true if the process was destroyed forcibly.
     *
     * @return true if the process was destroyed
     */
    public synchronized boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Rethrows an error that occurred in the last threading code. This prevents the normal
     * coding flow from having to cope with exceptions from other threads.
     *
     * @throws Exception the unhandled error from the previous threading code, if any
     */
    public synchronized void rethrowError() throws Exception {
        if (error != null)
            throw error;
    }

    // blocks until a process has been set
    private void awaitReady() {
        while (!ready) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new RuntimeException(e.getMessage());
            }
        }
    }

    // makes awaitReady block until the next setProcess call
    public void markPending() {
        ready = false;
    }
}

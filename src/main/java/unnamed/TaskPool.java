package unnamed;

/**
 * A named pool of background tasks: a {@link WorkerPool} whose threads start with the first task
 * submitted (unless it is paused) and that can be polled until its work is done.
 */
public class TaskPool extends WorkerPool {
    private boolean started;
    private boolean paused;
    private boolean autoShutdown = true;
    private int nextId;

    public TaskPool(String name) {
        super(name);
    }

    public TaskPool(String name, int threads) {
        super(name, threads);
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    @Override
    public synchronized void startWorkers(boolean stopWhenIdle) {
        if (!started) {
            started = true;
            super.startWorkers(stopWhenIdle);
        }
    }

    /** The threads of a pool without a name outlive the interrupt (see WorkerThread), so such a pool stays started. */
    @Override
    public synchronized void stopThreads(boolean cancelCurrentThreads) {
        super.stopThreads(cancelCurrentThreads);
        if (!name.isEmpty())
            started = false;
    }

    public void shutdown(boolean cancelRunningTasks) {
        stopThreads(cancelRunningTasks);
    }

    public void submit(BackgroundTask task, int id) {
        submitLast(task, id);
        if (!paused)
            startWorkers(false);
    }

    public synchronized void submit(BackgroundTask task) {
        submit(task, nextId++);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused && hasTasks())
            startWorkers(false);
    }

    public void setAutoShutdown(boolean autoShutdown) {
        this.autoShutdown = autoShutdown;
    }

    /** Whether tasks are still queued or running; a pool that shuts down on its own stops its threads once they are all done. */
    public boolean isBusy() {
        boolean busy = hasTasks();
        if (!busy && autoShutdown && started)
            shutdown();
        return busy;
    }

    public boolean awaitCompletion(boolean cancelOnInterrupt) {
        if (!paused)
            startWorkers(false);
        return awaitTermination(cancelOnInterrupt);
    }

    public int getRemainingCount() {
        return countTasks();
    }

    public int getPendingCount() {
        return countPending();
    }

    public int pendingCount() {
        return countPending();
    }

    public int size() {
        return countTasks();
    }

    public Object[] toArray() {
        java.util.ArrayList<BackgroundTask> tasks = new java.util.ArrayList<BackgroundTask>();
        for (int i = 0; i < workers.length; i++) {
            if (workers[i] != null && !workers[i].isFinished())
                tasks.add(workers[i]);
            tasks.addAll(queues[i]);
        }
        return tasks.toArray();
    }

    /** Whether tasks are still queued or running, so that their results are not all in yet. */
    public boolean hasPendingChanges() {
        return hasTasks();
    }

    public void cancelAll() {
        cancelAll(true);
    }
}

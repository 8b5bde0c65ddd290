package unnamed;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * A queue of background tasks that one thread of its own (a FutureRunner) runs one after the other; the task
 * list of the main window shows its current task and the tasks still waiting.
 */
public class TaskQueue extends ExecutionContext {
    public final ConcurrentLinkedDeque<BackgroundTask> queuedTasks = queue;
    private Thread runner;
    private volatile boolean paused;

    public TaskQueue() {
        super(100);
    }

    /** The task the runner took last, while it has not ended. */
    public BackgroundTask getCurrentTask() {
        BackgroundTask task = current;
        return task != null && !task.isDone() ? task : null;
    }

    public Object[] getQueuedTasks() {
        return queuedTasks.toArray();
    }

    public boolean isActive() {
        return getCurrentTask() != null;
    }

    public boolean isRunning() {
        return getCurrentTask() != null;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Drops the waiting tasks of that name; the one running goes on (clearActive stops it). */
    public void setStatus(String name) {
        queuedTasks.removeIf(task -> name != null && name.equals(task.getName()));
    }

    /** Cancels the task that runs now; the queue goes on with the next. */
    public void clearActive() {
        BackgroundTask task = getCurrentTask();
        if (task != null) {
            task.cancel(true);
        }
    }

    public int pendingCount() {
        return queuedTasks.size();
    }

    public boolean isBusy() {
        return getCurrentTask() != null || !queuedTasks.isEmpty();
    }

    public int getCount() {
        return queuedTasks.size() + (getCurrentTask() != null ? 1 : 0);
    }

    public Object[] getTasks() {
        BackgroundTask task = getCurrentTask();
        Object[] queued = queuedTasks.toArray();
        if (task == null) {
            return queued;
        }
        Object[] all = new Object[queued.length + 1];
        all[0] = task;
        System.arraycopy(queued, 0, all, 1, queued.length);
        return all;
    }

    public boolean hasTask(String name) {
        return findTask(name) != null;
    }

    public void submitFirst(BackgroundTask task, int index) {
        if (task != null) {
            queuedTasks.addFirst(task);
            start();
        }
    }

    public void addBackgroundTask(BackgroundTask task) {
        enqueue(task);
    }

    public void resetTasks() {
        queuedTasks.removeIf(task -> task.isDone() || task.isCancelled());
    }

    public void cancelAll() {
        BackgroundTask task;
        while ((task = queuedTasks.pollFirst()) != null) {
            task.cancel(true);
        }
        task = getCurrentTask();
        if (task != null) {
            task.cancel(true);
        }
    }

    public void submit(BackgroundTask task) {
        if (task != null) {
            queuedTasks.addLast(task);
            start();
        }
    }

    public void submit(BackgroundTask task, int index) {
        submit(task);
    }

    public void enqueue(BackgroundTask task) {
        submit(task);
    }

    public BackgroundTask findTask(String name) {
        BackgroundTask task = getCurrentTask();
        if (task != null && name != null && name.equals(task.getName())) {
            return task;
        }
        for (BackgroundTask queued : queuedTasks) {
            if (name != null && name.equals(queued.getName())) {
                return queued;
            }
        }
        return null;
    }

    public BackgroundTask getTask(String name) {
        return findTask(name);
    }

    public synchronized void start() {
        if (runner != null && runner.isAlive()) {
            return;
        }
        runner = new FutureRunner(this);
        runner.setDaemon(true);
        runner.start();
    }
}

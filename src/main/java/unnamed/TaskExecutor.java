/*
 * Process-wide pool, reached through getInstance, that runs Runnables, Callables and SwingWorkers.
 * A submission is silently dropped when it is null or the pool is shut down. shutdownNow leaves
 * the pool shut down for good. shutdownAndWait, when any task is running, stops everything, waits
 * briefly and then installs a fresh pool so that later submissions work again.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

/**
 * Managed thread pool.
 */
public class TaskExecutor {
    private static final int MAX_THREADS = 1024;
    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final int CORE_THREADS = 32;
    private static final int QUEUE_CAPACITY = 256;
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private ThreadPoolExecutor executor;

    public boolean isTerminating() {
        return executor.isTerminating();
    }
    public void submit(SwingWorker worker) {
        if (!executor.isShutdown() && worker != null) {
            executor.submit(worker);
        }
    }
    public void awaitTermination() {
        try {
            executor.awaitTermination(5L, TimeUnit.SECONDS);
        } catch (InterruptedException ie) {
        }
    }
    public int getActiveCount() {
        return executor.getActiveCount();
    }
    public void submit(Callable callable) {
        if (!executor.isShutdown() && callable != null) {
            executor.submit(callable);
        }
    }
    public void shutdownNow() {
        executor.shutdownNow();
    }
    public void shutdownAndWait() {
        int activeCount = getActiveCount();
        // With no running task, the pool is left as it is and is not shut down.
        if (activeCount > 0) {
            System.out.println(new StringBuffer().append("Shutting down ").append(executor.getActiveCount()).append(" threads").toString());
            shutdownNow();
            try {
                boolean terminated = executor.awaitTermination(10L, TimeUnit.SECONDS);
                if (!terminated) {
                    System.err.println(ExecutorMessages.decode(""));
                }
            } catch (InterruptedException ex) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
            executor = new ThreadPoolExecutor(CORE_THREADS, MAX_THREADS, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new ArrayBlockingQueue(QUEUE_CAPACITY));
        }
    }
    public void execute(Runnable thread) {
        if (!executor.isShutdown() && thread != null) {
            executor.execute(thread);
        }
    }

    private TaskExecutor() {
        // Threads beyond the 32 core ones are created only after the 256-slot queue is full; once
        // 1024 threads are busy and the queue is full, the executor's default policy rejects
        // further tasks with RejectedExecutionException.
        executor = new ThreadPoolExecutor(CORE_THREADS, MAX_THREADS, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new ArrayBlockingQueue(QUEUE_CAPACITY));
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}

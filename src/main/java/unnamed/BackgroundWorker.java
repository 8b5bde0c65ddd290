package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread that runs the background tasks handed to it, one after another, in the order given.
 */
public class BackgroundWorker extends Thread
{
    private final LinkedBlockingQueue<BackgroundTask<?, ?>> queue = new LinkedBlockingQueue<BackgroundTask<?, ?>>();
    private volatile BackgroundTask<?, ?> current;
    private volatile boolean cancelled;

    public BackgroundWorker(String name)
    {
        super(name);
        setDaemon(true);
    }

    public void execute(BackgroundTask<?, ?> task)
    {
        queue.add(task);
    }

    /** Stops the worker: the running task is cancelled and the waiting ones are dropped. */
    public void cancel()
    {
        cancelled = true;
        queue.clear();
        BackgroundTask<?, ?> task = current;
        if (task != null)
        {
            task.cancel(true);
        }
        interrupt();
    }

    @Override
    public void run()
    {
        while (!cancelled)
        {
            try
            {
                current = queue.take();
                current.run();
            }
            catch (InterruptedException e)
            {
                break;
            }
            finally
            {
                current = null;
            }
        }
    }
}

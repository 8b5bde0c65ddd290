/*
 * Runs the tasks of one pool queue, chosen by index, one at a time. Each task is taken from the
 * front of the queue, put in the pool's workers slot for that index, submitted to the shared
 * TaskExecutor and waited on before the next is taken. When the queue is empty the thread either
 * ends or polls again every 50 ms.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The thread that performs work on a given queue.
 */

public class WorkerThread extends Thread {
    public final WorkerPool pool;
    public final int      index;
    public final boolean  stopWhenIdle;

    public WorkerThread(WorkerPool             managerRef,
                        int                  index,
                        boolean              stopWhenIdle)
    {
        super();
        this.pool        = managerRef;
        this.index       = index;
        this.stopWhenIdle = stopWhenIdle;
    }
    @Override
    public void run() {
        while (true)
        {
            // The queue can be emptied between this check and pollFirst, which is why a null task
            // is skipped below.
            if (pool.queues[index].isEmpty())
            {
                if (stopWhenIdle)
                {
                    break;
                }
                else
                {
                    try
                    {
                        Thread.sleep(50);
                    }
                    catch (InterruptedException ex)
                    {
                        // An interrupted sleep ends the thread unless the pool's name is empty, in
                        // which case polling goes on.
                        if (pool.name.isEmpty()) continue;
                        break;
                    }
                }
                continue;
                
            }
            
            // The current task is published in the pool's shared array, where it stays after it
            // finishes until the next poll.
            pool.workers[index] = pool.queues[index].pollFirst();
            if ((null == pool.workers[index]))
            {
                continue;
            }
            TaskExecutor.getInstance().submit(pool.workers[index]);
            
            try
            {
                if (null != pool.workers[index])
                {
                    // Blocks for at most 60 seconds, so one stuck task holds up the rest of the
                    // queue for no more than that.
                    pool.workers[index].get(60, TimeUnit.SECONDS);
                }
            }
            catch (final InterruptedException ex)
            {
                if (null != pool.workers[index])
                {
                    // Every failure path, interrupt, exception, timeout or cancellation, calls
                    // cancel(false), which does not interrupt a running task; the loop then goes
                    // on to the next task, so an interrupt while waiting does not stop the thread.
                    pool.workers[index].cancel(false);
                }
            }
            catch (final ExecutionException ex)
            {
                if (null != pool.workers[index])
                {
                    pool.workers[index].cancel(false);
                }
            }
            catch (final TimeoutException ex)
            {
                if (null != pool.workers[index])
                {
                    pool.workers[index].cancel(false);
                }
            }
            catch (CancellationException ex)
            {
                if (null != pool.workers[index])
                {
                    pool.workers[index].cancel(false);
                }
            }
        }
    }
}

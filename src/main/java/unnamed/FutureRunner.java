/*
 * Runs an endless worker loop over a shared ExecutionContext: it polls one task at a time from the
 * context queue, records it in context.current, hands it to the TaskExecutor singleton and blocks
 * for up to one day on its result. When the queue is empty it sleeps for idleMillis.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Thread which takes queued tasks one at a time, submits each for execution
 * and waits for it to finish.
 * 
 */
public class FutureRunner extends Thread {
    public final ExecutionContext context;

    @Override
    public void run() {
        while(true) {
            if (!context.queue.isEmpty()) {
                // poll can still return null if the queue emptied after the isEmpty check, so the
                // null test below guards that case.
                context.current= context.queue.poll();
                if (context.current != null) {
                    TaskExecutor.getInstance().execute(context.current);
                    try {
                        // current is a shared context field, so it is read again before waiting.
                        if (context.current != null) {
                            context.current.get(1, TimeUnit.DAYS);
                        }
                    }
                    catch (InterruptedException e) {
                        // Every failure kind cancels the task with interruption, and the loop then
                        // moves to the next task without rethrowing.
                        context.current.cancel(true);
                    }
                    catch (ExecutionException e) {
                        context.current.cancel(true);
                    }
                    catch (TimeoutException e) {
                        context.current.cancel(true);
                    }
                    catch (CancellationException e) {
                        context.current.cancel(true);
                    }
                }
            }
            else {
                try {
                    // An interrupt during the sleep is swallowed, so interrupting this thread
                    // never ends the loop.
                    Thread.sleep(context.idleMillis);
                }
                catch (InterruptedException e) {
                    // keep polling
                }
            } 
        }
    }
    
    public FutureRunner(ExecutionContext context) {
        this.context= context;
    }
    
}

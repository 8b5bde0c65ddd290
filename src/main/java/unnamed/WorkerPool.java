/*
 * Spreads background tasks over a fixed number of per-slot deques, choosing a slot by id modulo
 * the slot count. It starts one worker thread per slot, and each thread is given the pool and its
 * slot index. Callers submit tasks, then start the workers and poll for completion. cancelAll
 * drains every deque and cancels each task, and stopThreads also interrupts and forgets the
 * started threads. The shared state is the deque array, a parallel workers array whose slots may
 * be null, and the list of started threads; one shared pool is available through getInstance.
 */
package unnamed;

import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.swing.SwingWorker;

import solvazo.settings.LRTSettings;

public class WorkerPool
{

    public WorkerPool(String name)
    {
        this(name, LRTSettings.getInstance().numberOfThreads);
    }

    public void logQueueSizes()
    {

        String log = "";
        int i = 0;
        while (i < workers.length)
        {

            // Produces one space-separated size per slot, for example "3 0 1 " with three slots.
            log += queues[i].size() + " ";

            i++;

        }

        solvazo.AppLogger.debug(log);


    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decodeString(Object input) {
        String inputString = (String) input;
        int key = 32 ^ 6;
        char[] char_list = new char[inputString.length()];
        int obfuscatedKey = 64 ^ 6;

        int index = char_list.length - 1;
        int obfuscationLoops = 112 ^ 5;
        while (index >= 0) {

            char_list[index] = (char) (inputString.charAt(index) ^ obfuscationLoops);
            --index;
            if (index < 0)
                break;
            char_list[index] = (char) (inputString.charAt(index) ^ obfuscatedKey);
            --index;
        }
        return new String(char_list);
    }

    public WorkerPool(String name, int threads)
    {

        this.name = "";

        this.name = name;

        // The slot count fixes the length of both arrays, which every modulo and counting loop
        // depends on. With zero threads the submit methods divide by zero.
        queues = new ConcurrentLinkedDeque[threads];
        workers = new BackgroundTask[threads];

        solvazo.AppLogger.debug("Launched " + name + " worker with " + threads + " threads.");



        for (int i = 0; i < threads; i++) {

            queues[i] = new ConcurrentLinkedDeque<>();

        }

    }

    public void submitLast(BackgroundTask task, int id)
    {
        // For example, id 7 with 4 slots lands in deque 3. The id must be non-negative, because %
        // keeps the sign of id.
        int index = id % workers.length;

        task.assignWorker(id);
        queues[index].addLast(task);


    }

    public WorkerPool()
    {
        this(IconUtil.decodeString(""), LRTSettings.getInstance().numberOfThreads);
    }

    public static synchronized WorkerPool getInstance()
    {
        if (instance == null)
            instance = new WorkerPool();
        return instance;
    }

    public void execute(SwingWorker worker)
    {
        // The worker goes to TaskExecutor's shared instance, not to this pool's deques, so
        // countTasks does not count it.
        TaskExecutor.getInstance().submit(worker);
    }

    private void startWorker(int index, boolean cancelOnInterrupt)
    {
        Thread thread;
        thread = new WorkerThread(this, index, cancelOnInterrupt);
        // Priority 5 is Thread.NORM_PRIORITY. The thread is recorded so that stopThreads can
        // interrupt it later.
        thread.setPriority(5);
        threads.add(thread);
        thread.start();
    }

    public String getName()
    {
        return name;
    }

    public void submitFirst(BackgroundTask task, int id)
    {

        // Unlike submitLast, this puts the task at the head of the slot's deque.
        int index = id % workers.length;

        task.assignWorker(id);

        queues[index].addFirst(task);

    }

    public boolean hasTasks()
    {
        return countTasks() > 0;
    }

    public boolean hasActiveTasks()
    {
        return countPending() > 0;
    }

    public boolean awaitTermination(boolean cancelOnInterrupt)
    {
        // Polls twice a second until no queued or unfinished task remains. hasTasks relies on
        // countTasks, which judges worker slots by isFinished.
        while (hasTasks())
        {

            try
            {
                Thread.sleep(500);
            } catch (InterruptedException ex)
            {

                // An interrupt ends the wait and returns false, shutting the pool down first only
                // when cancelOnInterrupt is set.
                if (cancelOnInterrupt)
                    shutdown();
                return false;
            }

        }

        if (cancelOnInterrupt)
            shutdown();
        return true;
    }

    public void cancelAllGracefully()
    {
        cancelAll(false);
    }

    public void shutdown()
    {
        stopThreads(false);


    }

    public void startWorkers(boolean cancelOnInterrupt)
    {

        for (int i = 0; i < workers.length; i++)
        {
            int index = i;

            startWorker(index, cancelOnInterrupt);
        }
    }

    public boolean startAndAwait(boolean cancelOnInterrupt)
    {

        // Workers always start with false; the argument only decides whether awaitTermination
        // shuts the pool down.
        startWorkers(false);
       
        return awaitTermination(cancelOnInterrupt);
       

    }

    public void startWorkersDefault()
    {
        startWorkers(false);
    }

    public void stopThreads(boolean cancelCurrentThreads)
    {


        // Queued tasks are cancelled first. Then each started thread is interrupted in start order
        // and removed from the list, so the list ends up empty.
        cancelAll(cancelCurrentThreads);



        while (!threads.isEmpty())
        {
            threads.firstElement().interrupt();
            threads.remove(0);
        }

    }

    public void cancelWorkers()
    {
        for (int i = 0; i < workers.length; i++)
        {

            if (workers[i] != null)
            {
                workers[i].cancel(false);
            }

        }
    }

    public void cancelAll(boolean cancelRunningTasks)
    {


        for (int i = 0; i < workers.length; i++)
        {

            while (!queues[i].isEmpty())
            {

                // Each task is taken out with poll before it is cancelled, so a drained task
                // cannot be picked up again from this deque.
                BackgroundTask task = queues[i].poll();

                task.cancel(cancelRunningTasks);

            }


            if (workers != null)
                if (workers[i] != null)
                {
                    workers[i].cancel(cancelRunningTasks);
                }


        }

    }

    public int countTasks()
    {
        int count = 0;

        for (int i = 0; i < workers.length; i++)
        {

            // Each slot adds its queue size, plus one if its worker is present and not finished;
            // for example, 2 queued tasks and a busy worker give 3.
            count += queues[i].size();

           
            if (workers[i] != null)
                if (!workers[i].isFinished())
                    count++;

        }

        return count;


    }

    public int countQueued()
    {
        int count = 0;

        for (int i = 0; i < workers.length; i++)
        {

            count += queues[i].size();

        }

        return count;

    }

    public int countPending()
    {
        int count = 0;

        for (int i = 0; i < workers.length; i++)
        {

            count += queues[i].size();
            // Here a worker counts while it is neither done nor cancelled, judged by isDone and
            // isCancelled rather than isFinished.
            if (workers[i] != null)
                if (!workers[i].isDone() && !workers[i].isCancelled())
                    count++;

        }

        return count;

    }
    private static WorkerPool instance;
    private final Vector<Thread> threads = new Vector();
    String name = "";
    public ConcurrentLinkedDeque<BackgroundTask>[] queues;
    BackgroundTask[] workers;
}

package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the worker threads of {@link AsyncImageOps}: ordinary threads of normal priority, in one group.
 */
public class ThreadFactoryBase implements ThreadFactory {
	protected final ThreadGroup group = Thread.currentThread().getThreadGroup();

	@Override
	public Thread newThread(Runnable r) {
		final Thread t = new Thread(group, r);
		t.setDaemon(false);
		t.setPriority(Thread.NORM_PRIORITY);
		return t;
	}
}

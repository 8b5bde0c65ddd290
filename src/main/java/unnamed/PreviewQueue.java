package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * The queue of preview jobs: one thread of its own runs them one after the other; it can be paused while
 * the window does other work, and shut down on exit.
 */
public class PreviewQueue {

	private final LinkedBlockingDeque<Runnable> jobs = new LinkedBlockingDeque<>();
	private final Thread worker;
	private boolean paused;
	private volatile boolean shutdown;

	public PreviewQueue() {
		worker = new Thread(this::runJobs);
		worker.setDaemon(true);
		worker.setPriority(Thread.MIN_PRIORITY);
		worker.start();
	}

	public void submit(Runnable job) {
		if (!shutdown) {
			jobs.addLast(job);
		}
	}

	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
		notifyAll();
	}

	public synchronized boolean isPaused() {
		return paused;
	}

	public void shutdown() {
		shutdown = true;
		jobs.clear();
		worker.interrupt();
	}

	private synchronized void awaitResume() throws InterruptedException {
		while (paused && !shutdown) {
			wait();
		}
	}

	private void runJobs() {
		try {
			while (!shutdown) {
				Runnable job = jobs.takeFirst();
				awaitResume();
				job.run();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}

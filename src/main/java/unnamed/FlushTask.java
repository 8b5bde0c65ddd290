/*
 * Under the owner's lock, clears its scheduled flag and takes its pending count, then calls flush
 * with that count after the lock is released.
 */
package unnamed;

public class FlushTask implements Runnable {
	public final FlushCoordinator owner;

	@Override
	public void run() {
		final int demand;

		synchronized (owner.lock) {
			owner.scheduled = false;

			demand = owner.pending;
		}

		owner.flush(demand);
	}

	public FlushTask(FlushCoordinator obs1) {
		this.owner = obs1;
	}
}

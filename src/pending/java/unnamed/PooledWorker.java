package unnamed;

public class PooledWorker implements Runnable {

	private final WorkerPool pool;

	private final int slot;

	private long[] cache;

	public PooledWorker(final WorkerPool pool, final int slot) {
		this.pool = pool;
		this.slot = slot;
	}

	public int quality;

	public ImageSource source;

	public int group;

	public int flags;

	public int index;

	public boolean enabled;

	public int getSlot() {
		return slot;
	}

	public synchronized long getTimestamp(final int index) {
		return 0L;
	}

	public void run() {
		try {
			WorkerPool.process(
					group,
					source,
					WorkerPool.getInputs(pool)[slot],
					WorkerPool.getOutputs(pool)[slot],
					WorkerPool.getStates(pool)[slot],
					WorkerPool.getCounters(pool)[slot],
					WorkerPool.getBuffers(pool)[slot],
					WorkerPool.getLimits(pool)[slot],
					WorkerPool.getTables(pool)[slot],
					WorkerPool.getOffsets(pool)[slot],
					WorkerPool.getSizes(pool)[slot],
					WorkerPool.getHandles(pool)[slot],
					quality,
					enabled,
					flags,
					index);
		} finally {
			WorkerPool.getStacks(pool)[group].push(this);
		}
	}
}

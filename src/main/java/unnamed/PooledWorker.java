/*
 * Runnable that makes one DefaultCodec2.process call using its pool's per-slot arrays, indexed by
 * this worker's slot, together with the public fields the caller sets before run.
 */
package unnamed;

public class PooledWorker implements Runnable {

	private final DefaultCodec2 pool;

	private final int slot;

	private long[] cache;

	public PooledWorker(final DefaultCodec2 pool, final int slot) {
		this.pool = pool;
		this.slot = slot;
	}

	public int quality;

	public jj2000.j2k.entropy.encoder.CBlkRateDistStats source;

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
			DefaultCodec2.process(
					group,
					source,
					DefaultCodec2.getInputs(pool)[slot],
					DefaultCodec2.getOutputs(pool)[slot],
					DefaultCodec2.getStates(pool)[slot],
					DefaultCodec2.getCounters(pool)[slot],
					DefaultCodec2.getBuffers(pool)[slot],
					DefaultCodec2.getLimits(pool)[slot],
					DefaultCodec2.getTables(pool)[slot],
					DefaultCodec2.getOffsets(pool)[slot],
					DefaultCodec2.getSizes(pool)[slot],
					DefaultCodec2.getHandles(pool)[slot],
					quality,
					enabled,
					flags,
					index);
		} finally {
			// Pushing back in finally returns the worker to its group's stack even when process
			// throws.
			DefaultCodec2.getStacks(pool)[group].push(this);
		}
	}
}

/*
 * Marks every thread the superclass creates as a daemon, so it cannot keep the JVM running.
 */
package unnamed;

/**
 * Produces daemon threads.
 *
 */
public class DaemonThreadFactory extends ProcessRunner {

	@Override
	public Thread newThread(final Runnable r, final String name) {
		final Thread t = super.newThread(r, name);
		t.setDaemon(true);
		return t;
	}
}

package unnamed;

/**
 * Told of each process that a {@link ProcessRunner} starts and of its end.
 */
public interface ProcessListener {

	void onStart(Process process);

	void onEnd(Process process);
}

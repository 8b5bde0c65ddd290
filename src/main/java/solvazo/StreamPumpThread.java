package solvazo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pipes the output of one process into the input of the next, then closes that input.
 */
class StreamPumpThread extends Thread {
	final SolvaZoMain main;
	private final InputStream in;
	private final OutputStream out;

	StreamPumpThread(SolvaZoMain main, InputStream in, OutputStream out) {
		this.main = main;
		this.in = in;
		this.out = out;
	}

	@Override
	public void run() {
		try (OutputStream target = out) {
			in.transferTo(target);
		} catch (IOException e) {
			AppLogger.error(e.getMessage(), e);
		}
	}
}

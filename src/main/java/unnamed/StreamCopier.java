package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an input stream to an output stream, in a thread of its own.
 */
public class StreamCopier implements Runnable {

	private static final int BUFFER_SIZE = 8192;

	private final InputStream input;

	private final OutputStream output;

	private final boolean closeOnExit;

	public StreamCopier(InputStream input, OutputStream output, boolean closeOnExit) {
		this.input = input;
		this.output = output;
		this.closeOnExit = closeOnExit;
	}

	/** Copies until the input ends; closes the output afterwards where asked to. */
	@Override
	public void run() {
		final byte[] buf = new byte[BUFFER_SIZE];
		try {
			int n;
			while ((n = input.read(buf)) > 0) {
				output.write(buf, 0, n);
			}
		} catch (IOException e) {
			// the process has closed its stream: nothing left to copy
		} finally {
			if (closeOnExit) {
				try {
					output.close();
				} catch (IOException e) {
					// nothing more to write to it
				}
			}
		}
	}
}

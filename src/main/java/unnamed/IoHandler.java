package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handles the streams of a started process: what is written to it and what it writes.
 */
public interface IoHandler {

	/** @param processInput the stream that the process reads */
	void pumpInputTo(OutputStream processInput) throws IOException;

	/** @param processOutput the standard output of the process */
	void pumpToOutput(InputStream processOutput) throws IOException;

	/** @param processError the error output of the process */
	void pumpError(InputStream processError) throws IOException;

	void start();

	/** Waits for the streams to be handled through. */
	void finish() throws IOException;
}

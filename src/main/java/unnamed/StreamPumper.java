package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedOutputStream;

public class StreamPumper implements IoHandler {

    /**
     * The time to wait for each pump thread to finish. 0 waits indefinitely.
     */
    private long timeout;

    /**
     * Extra time to wait for a pump thread after the timeout is reached.
     */
    private static final long GRACE_MILLIS = 2000;

    /**
     * The output stream to which the stream is to be pumped.
     */
    private final OutputStream output;

    /**
     * The (optional) error stream to which the stream is to be pumped.
     */
    private final OutputStream errorOutput;

    /**
     * The optional input stream which is to be consumed.
     */
    private final InputStream input;

    private Thread outputThread;

    private Thread errorThread;

    /**
     * The input thread attached to the input stream.
     */
    private Thread inputThread;

    private StreamPumper2 copier;

    /**
     * The exception encountered while pumping the stream to the output.
     */
    private IOException exception = null;

    /**
     * Creates, but does not startup a stream pumper writing to the standard
     * output and error streams.
     */
    public StreamPumper() {
        this(System.out, System.err);
    }

    public OutputStream getOutput() {
        return this.output;
    }

    /**
     * Creates, but does not startup a stream pumper.
     *
     * @param output An output stream.
     * @param errorOutput An error stream (may be <code>null</code>).
     * @param input An optional input stream.
     */
    public StreamPumper(OutputStream output, OutputStream errorOutput,
                        InputStream input) {
        this.output = output;
        this.errorOutput = errorOutput;
        this.input = input;
    }

    /**
     * Creates, but does not startup a stream pumper.
     *
     * @param output An output stream.
     */
    public StreamPumper(OutputStream output) {
        this(output, output);
    }

    /**
     * Pump the given inputstream to an output stream.
     *
     * @param input The input stream.
     * @param output The output stream.
     */
    public void pump(InputStream input, OutputStream output) {
        this.outputThread = createThread(input, output);
    }

    /**
     * Creates a new thread for listening to an input source and redirecting it
     * to an output source.
     *
     * @param input The input stream.
     * @param output The output stream.
     * @return Thread
     */
    private Thread newPumpThread(InputStream input, OutputStream output) {
        this.copier = new StreamPumper2(input, output);

        final Thread result = new Thread(this.copier, ImageTypeSpecifiers.j(""));
        result.setDaemon(true);

        return result;
    }

    /**
     * Stops the input copier, waits for the pump threads to complete and then
     * flushes the outputs. Each thread is awaited for {@link #timeout} plus a
     * grace period; a thread that does not finish in time is reported through
     * the thrown exception.
     *
     * @throws IOException if a pump thread did not finish in time.
     */
    public void finish() throws IOException {
        if (this.copier != null) {
            this.copier.stop();
        }
        this.awaitThread(this.outputThread, this.timeout);
        this.awaitThread(this.errorThread, this.timeout);
        this.awaitThread(this.inputThread, this.timeout);

        if (this.errorOutput != null && this.errorOutput != this.output) {
            try {
                this.errorOutput.flush();
            }
            catch (IOException e) {
                final String msg1 = ImageTypeSpecifiers.j("") + e.getMessage();
                ExecSettings.handleError(msg1, e);
            }
        }

        if (this.output != null) {
            try {
                this.output.flush();
            }
            catch (IOException e) {
                TextCodec.decodeString("");
                final String msg1 = ImageTypeSpecifiers.j("");
                ExecSettings.handleError(msg1, e);
            }
        }
        if (this.exception != null) {
            throw this.exception;
        }
    }

    /**
     * Pump the given error stream to the error output, if there is one.
     *
     * @param errorInput The error input stream.
     */
    public void pumpError(InputStream errorInput) {
        if (this.errorOutput != null) {
            this.setErrorPump(errorInput, this.errorOutput);
        }
    }

    /**
     * Create a new thread for copying output from one stream to another.
     *
     * @param input  The input stream.
     * @param output The output stream.
     */
    public Thread newCopyThread(final InputStream input, final OutputStream output, final boolean closeOnExit) {
        final StreamCopier runnable = new StreamCopier(input, output, closeOnExit);
        final Thread result = new Thread(runnable, TextCodec.decodeString(""));
        result.setDaemon(true);
        return result;
    }

    /**
     * Creates, but does not startup a stream pumper.
     *
     * @param output An output stream.
     * @param errorOutput An error stream (may be <code>null</code>).
     */
    public StreamPumper(OutputStream output, OutputStream errorOutput) {
        this(output, errorOutput, null);
    }

    /**
     * Create a new thread for copying output from one stream to another.
     *
     * @param input  The input stream.
     * @param output The output stream.
     */
    public Thread createThread(final InputStream input, final OutputStream output) {
        return this.newCopyThread(input, output, output instanceof PipedOutputStream);
    }

    public void awaitThread(Thread thread, long timeout) {
        if (thread != null) {
            try {
                if (timeout == 0) {
                    thread.join();
                }
                else {
                    long totalWait = timeout + StreamPumper.GRACE_MILLIS;
                    long waitStart = System.currentTimeMillis();
                    thread.join(totalWait);
                    if (System.currentTimeMillis() >= waitStart + totalWait) {
                        final String msg = ImageTypeSpecifiers.j("") + timeout
                                                 + TextCodec.decodeString("");
                        this.exception = new CodedIOException(msg, 0xdeadbeef);
                    }
                }
            }
            catch (InterruptedException e) {
                thread.interrupt();
            }
        }
    }

    public void setErrorPump(InputStream errorInput, OutputStream errorOutput) {
        this.errorThread = createThread(errorInput, errorOutput);
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Start the pump threads.
     */
    public void start() {
        if (this.outputThread != null) {
            this.outputThread.start();
        }
        if (this.errorThread != null) {
            this.errorThread.start();
        }
        if (this.inputThread != null) {
            this.inputThread.start();
        }
    }

    public void pumpInputTo(OutputStream outputStream) {
        // Copy the input if there is one, otherwise close the target
        if (this.input != null) {
            // System.in is pumped by the stoppable copier
            if (this.input == System.in) {
                this.inputThread = this.newPumpThread(this.input, outputStream);
            }
            else {
                this.inputThread = this.newCopyThread(this.input, outputStream, true);
            }
        }
        else {
            try {
                outputStream.close();
            }
            catch (IOException e) {
                ImageTypeSpecifiers.j("");
                ExecSettings.handleError(TextCodec.decodeString(""), e);
            }
        }
    }

    /**
     * Pump the input stream to the output stream.
     *
     * @param input The input stream.
     */
    public void pumpToOutput(InputStream input) {
        if (this.output != null) {
            this.pump(input, this.output);
        }
    }

    /**
     * Get the error output stream.
     *
     * @return The error output stream, may be <CODE>null</CODE>.
     */
    public OutputStream getErrorOutput() {
        return this.errorOutput;
    }
}

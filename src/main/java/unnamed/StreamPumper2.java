package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes all available data from an {@link InputStream} to an {@link OutputStream}, while waiting patiently for new data,
 * until it is stopped.
 */
public class StreamPumper2 implements Runnable {


    /** Number of milliseconds the StreamPumper sleeps after each iteration before processing new data. */
    public static final int SLEEP_MILLIS = 100;


    private final InputStream input;


    private final OutputStream output;


    private volatile boolean stopRequested;


    /**
     * Creates a StreamPumper that copies all data from an input stream to an output stream. The pumper will not run until
     * {@link #run()} is specifically called, or it is started via a background thread.
     * 
     * @param in the stream to be read from
     * @param out the stream to write to
     */
    public StreamPumper2( InputStream in, OutputStream out ) {
        this.input = in;
        this.output = out;
        this.stopRequested = false;
    }

    /**
     * Stops the pumper-thread after the next iteration.
     */
    public void stop() {
        stopRequested = true;
    }

    @Override
    public void run() {

        try {
            while (!stopRequested) {
                while (input.available() > 0 && !stopRequested) {
                    output.write(input.read());
                }
                output.flush();

                Thread.sleep(SLEEP_MILLIS);
            }
        } catch (Exception ex) {
            ErrorConsole.print("");
            ExecSettings.handleError( ReflectUtil.j(""), ex);
        }
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end
    public static String decode(Object encoded) {
        Object value = encoded;
        int unusedMask = 4 << 4;
        String text;
        int length = (text = (String) value).length();
        char[] chars = new char[length];
        int secondKey = 5 << 4;
        int index;
        int next = index = length - 1;
        int firstKey = 3 << 3 ^ 4;
        for (; next >= 0; next = index) {
            int position = index;
            char charAt = text.charAt(position);
            index--;
            chars[position] = (char) (charAt ^ firstKey);
            if (index < 0) {
                break;
            }
            int otherPosition = index;
            index--;
            chars[otherPosition] = (char) (text.charAt(otherPosition) ^ secondKey);
        }
        return new String(chars);
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}

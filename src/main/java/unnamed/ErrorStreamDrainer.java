package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

import solvazo.AppLogger;

/**
 * Reads the error stream of the running metadata tool line by line and logs each line, so that the
 * tool never blocks on a full pipe.
 */
public class ErrorStreamDrainer implements Runnable {
    private final BufferedReader reader;

    public ErrorStreamDrainer(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                AppLogger.warn(line);
            }
        } catch (IOException e) {
            AppLogger.error(e.getMessage(), e);
        }
    }
}

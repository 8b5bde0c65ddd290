/*
 * Runs on its own thread, reading the given stream line by line through a BufferedReader until end
 * of input and testing each line against several filter strings. An IOException ends the loop and
 * prints its stack trace; the stream and log type are public fields set by the constructor.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProcessOutputReader extends Thread {

    public ProcessOutputReader(InputStream input, String logtype) {
        this.inputStream = input;
        this.logtype = logtype;
    }
    public InputStream inputStream;
    public String logtype;

    @Override
    public void run() {
        try {
            InputStreamReader reader = new InputStreamReader( inputStream );
            BufferedReader inputreader = new BufferedReader( reader );
            String line = null;
            // readLine returns null only at end of stream, which is what lets the thread finish.
            while ( ( line = inputreader.readLine() ) != null ) {
                if( !line.contains( GrayFilter.j( "" ) )
                        && !line.contains( CoefficientCache.applyXorMask( "" ) ) &&
                        !line.contains( GrayFilter.j( "" ) ) ) {

                    if( line.contains( CoefficientCache.applyXorMask( "" ) ) ) {
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}

package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The image data of a JPEG file: the start-of-scan marker and all the bytes after it.
 */
public class SimpleEntry extends StreamWriter {
    public final byte[] markerBytes;
    public final byte[] imageData;

    public SimpleEntry(byte[] markerBytes, byte[] imageData) {
        this.markerBytes = markerBytes;
        this.imageData = imageData;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(markerBytes);
        out.write(imageData);
    }
}

package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A block of a file that can write itself out.
 */
public interface Block {
    void writeTo(OutputStream out) throws IOException;
}

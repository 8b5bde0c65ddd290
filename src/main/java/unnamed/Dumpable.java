package unnamed;

import java.io.IOException;

/**
 * Prints a description of itself to the standard output.
 */
public interface Dumpable {
    void print(String indent) throws IOException;
}

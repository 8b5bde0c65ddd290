/*
 * Abstract base for objects that write their content to an OutputStream; toString embeds the fully
 * qualified class name.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamWriter {

    public abstract void writeTo(final OutputStream pStream) throws IOException;

    public String toString() {
        return Touchstone.unscramble("") + getClass().getName() + com.drew.metadata.gif.Con.j("");
    }
}

/*
 * Forwards single and bulk reads to the wrapped stream but makes close do nothing, so closing this
 * wrapper leaves the underlying stream usable. Other InputStream methods keep their defaults, for
 * example available returns 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class WrappingInputStream extends InputStream
{

    private final InputStream wrapped;

    @Override
    public int read() throws IOException
    {
        return wrapped.read();
    }

    @Override
    public int read(byte[] buffer, int off, int count) throws IOException
    {
        return wrapped.read(buffer, off, count);
    }

    public WrappingInputStream(InputStream streamToWrap)
    {
        wrapped = streamToWrap;
    }

    /** Leaves the wrapped stream open */
    @Override
    public void close()
    {
    }
}

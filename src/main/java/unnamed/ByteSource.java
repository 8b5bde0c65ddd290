/*
 * Abstract named source of bytes. Subclasses supply a stream, the whole content, a byte range, a
 * length and a content type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource extends BaseReader2
{
    public final String name;

    public final String getName() {
        return this.name;
    }

    public abstract InputStream openStream() throws IOException;

    public ByteSource(final String name) {
        this.name = name;
    }

    public abstract byte[] readAllBytes() throws IOException;

    public abstract long getLength() throws IOException;

    public abstract String getContentType();
    
	/**
	 * Each call opens a fresh stream through openStream and skips offset bytes with the inherited
	 * skipBytes. The caller must close the stream.
	 */
	public final InputStream openAt(final int offset) throws IOException {
		final InputStream result = this.openStream();
		skipBytes(result, offset);
		return result;
	}

    public abstract byte[] readRange(int offset, int length) throws IOException;
}

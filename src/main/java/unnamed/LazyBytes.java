/*
 * Loads a chunk from a BufferedInputStreamSource at most once, returning the cached chunk on later
 * calls, alongside a fixed byte array given at construction.
 */
package unnamed;

import java.io.IOException;

public class LazyBytes {

	public final byte[] data;
	private LazyBytes cached;
	private boolean loaded;
	private final BufferedInputStreamSource source;

	public LazyBytes(BufferedInputStreamSource source, byte[] data) {
		this.source = source;
		this.cached = null;
		this.loaded = false;
		this.data = data;
	}

	public LazyBytes load() throws IOException {
		if (null != cached)
			return cached;
		// A read that produced null is not retried: loaded stays true, so later calls return null
		// without reading again.
		if (loaded)
			return null;
		loaded = true;
		cached = BufferedInputStreamSource.readChunkOf(source);
		return cached;
	}

}

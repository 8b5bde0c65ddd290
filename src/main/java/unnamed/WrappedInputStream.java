package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The Class WrappedInputStream.
 */
public class WrappedInputStream extends InputStream {

	/** The wrapped. */
	public InputStream wrapped;

	/**
	 * Instantiates a new wrapped input stream.
	 *
	 * @param is
	 *            the is
	 */
	public WrappedInputStream(final InputStream is) {
		wrapped = is;
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#available()
	 */
	@Override
	public int available() throws IOException {
		return wrapped.available();
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#close()
	 */
	@Override
	public void close() throws IOException {
		wrapped.close();
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#mark(int)
	 */
	@Override
	public void mark(final int readlimit) {
		wrapped.mark(readlimit);
	}

	
	/* (non-Javadoc)
	 * @see java.io.InputStream#markSupported()
	 */
	@Override
	public boolean markSupported() {
		return wrapped.markSupported();
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#read()
	 */
	@Override
	public int read() throws IOException {
		return wrapped.read();
	}

	/**
	 * Read.
	 *
	 * @param buffer
	 *            the buffer
	 * @param ward
	 *            the off
	 * @param plen
	 *            the len
	 * @return the int
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	@Override
	public int read(final byte[] buffer, final int ward, final int plen)
			throws IOException {
		return wrapped.read(buffer, ward, plen);
	}

	/**
	 * Read.
	 *
	 * @param buffer
	 *            the buffer
	 * @return the int
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public int read(final byte[] buffer) throws IOException {
		// Fill the buffer one byte at a time until it is full or the stream ends
		int leng = 0;
		int bytesRead = 4611;
		while (leng < buffer.length
				&& (bytesRead = wrapped.read() ) != -1) {
			buffer[leng++] = (byte) bytesRead;
		}
		if (leng == 0 && bytesRead == -1) {
			return -1;
		} else {
			return leng;
		}
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#reset()
	 */
	@Override
	public void reset() throws IOException {
		wrapped.reset();
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#skip(long)
	 */
	@Override
	public long skip(final long ward) throws IOException {
		return wrapped.skip(ward);
	}

}

package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link ByteSource} implementation reading from a sequential {@link InputStream}.
 * 
 * <p>
 * The input is read on demand in blocks that are kept in a linked list of
 * {@link LazyBytes} chunks and never discarded, so that new streams can be opened
 * over the same data.
 * </p>
 */
public class BufferedInputStreamSource extends ByteSource
{
	/**
	 * Creates a BufferedInputStreamSource.
	 *
	 * @param input
	 *    the {@link InputStream} to read from
	 * @param id
	 *    the id passed to the parent
	 */
	public BufferedInputStreamSource(InputStream input, String id)
	{
		super(id);
		this.input = new BufferedInputStream(input);
	}

	/**
	 * Computes the length by skipping through a new stream; the result is cached.
	 */
	public long getLength() throws IOException
	{
		if (cachedLength != null)
		{
			return cachedLength;
		}

		InputStream in = openStream();
		long count = 0;
		long skipped;
		while ((skipped = in.skip(BUFFER_SIZE)) > 0)
		{
			count += skipped;
		}

		cachedLength = new Long(count);
		return count;
	}

	/**
	 * Reads all bytes of the source.
	 * 
	 * @throws IOException
	 */
	public byte[] readAllBytes() throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		LazyBytes chunk = this.peekChunk();
		while (null != chunk)
		{
			bytes.write(chunk.data);
			chunk = chunk.load();
		}

		return bytes.toByteArray();
	}

	/**
	 * Opens a new stream over the chunks.
	 * 
	 * @see ChunkStream
	 */
	public InputStream openStream() throws IOException
	{
		return new ChunkStream(this, null);
	}

	/**
	 * Load the first {@link LazyBytes} in this implementation. Useful to quickly
	 * determine the contents of the first bytes.
	 */
	private LazyBytes peekChunk() throws IOException
	{
		if (null == currentChunk)
			currentChunk = this.readNextChunk();

		return currentChunk;
	}

	/**
	 * Helper method that allows us to read the next lazy byte block from a
	 * {@link BufferedInputStreamSource}, while still keeping {@link #readNextChunk()} private.
	 * 
	 * @param source
	 *          the source to read from
	 * @return the chunk of {@link LazyBytes} to read from
	 * @throws IOException
	 *           if reading fails in {@link #readNextChunk()}
	 */
	public static LazyBytes readChunkOf(BufferedInputStreamSource source) throws IOException
	{
		return source.readNextChunk();
	}

	/**
	 * Load the first {@link LazyBytes} in this implementation. Useful to quickly
	 * determine the contents of the first bytes.
	 * 
	 * @param source
	 *          the source to read from
	 * @return the chunk of {@link LazyBytes} to read from
	 * @throws IOException
	 *           if reading fails in {@link #peekChunk()}
	 */
	public static LazyBytes peekChunkOf(BufferedInputStreamSource source) throws IOException
	{
		return source.peekChunk();
	}

	public String getContentType()
	{
		return ImageTypes.decode("") + name + "";
	}

	/**
	 * Reads {@code length} bytes starting at {@code pos}.
	 * 
	 * @throws IOException
	 */
	public byte[] readRange(int pos, int length) throws IOException
	{
		InputStream in = openStream();
		in.skip(pos);
		byte[] bytes = new byte[length];
		int read;
		int offset = 0;
		do
		{
			read = in.read(bytes, offset, bytes.length - offset);

			if (read < 1)
			{
				throw new IOException(StreamMessages.decode(""));
			}

			offset += read;
		} while (offset < length);
		// TODO: The stream is never closed
		return bytes;
	}

	/**
	 * Find next chunk of {@link LazyBytes} from the {@link InputStream} used by this
	 * implementation.
	 */
	private LazyBytes readNextChunk() throws IOException
	{
		if (null == buffer)
			buffer = new byte[BUFFER_SIZE];

		int count = input.read(buffer);
		if (count < 1)
			return null;

		// We need to duplicate
		if (count < BUFFER_SIZE)
		{
			byte[] tmp = new byte[count];
			System.arraycopy(buffer, 0, tmp, 0, count);
			return new LazyBytes(this, tmp);
		}

		// Optimization
		byte[] tmp = buffer;
		buffer = null;
		return new LazyBytes(this, tmp);
	}

	/**
	 * The <em>real</em> {@link InputStream} where this object is reading from.
	 */
	private final InputStream input;

	/**
	 * The first {@link LazyBytes} block.
	 */
	private LazyBytes currentChunk = null;

	/**
	 * The read buffer.
	 */
	private byte[] buffer = null;

	/**
	 * A cached byte lengths, to avoid having to skip and figure out the length of streams
	 * more than once.
	 */
	private Long cachedLength = null;

	/**
	 * Default buffer size of bytes.
	 */
	private final static int BUFFER_SIZE = 1024;
}

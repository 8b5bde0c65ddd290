/*
 * Serves a byte array held in memory as a ByteSource. It gives the length, a fresh stream on each
 * openStream call, copies of ranges, and the whole array. The array is kept by reference, and
 * readAllBytes returns that same array, so changes made through it show in later reads.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteArrayResource extends ByteSource
{
	private final byte[] bytes;

	public long getLength()
	{
		return bytes.length;
	}

	public ByteArrayResource(String name, byte[] bytes)
	{
		super(name);
		this.bytes = bytes;
	}

	public ByteArrayResource(byte[] data)
	{
		super(null);
		this.bytes = data;
	}

	public InputStream openStream()
	{
		return new ByteArrayInputStream(bytes);
	}

	public String getContentType()
	{
		return "" + bytes.length + de.schlichtherle.xml.nuL.j("");
	}

	/**
	 * Rejects a range that ends past the array. For example, offset 8 with length 4 on 10 bytes
	 * gives 12 > 10, which throws. A range that fits is copied into a new array.
	 */
	public byte[] readRange(int offset, int length) throws IOException
	{
		if (offset + length > bytes.length)
		{
			throw new IOException(de.schlichtherle.xml.nuL.j("") + offset + NamedValue3.unscramble((Object) "") + length + de.schlichtherle.xml.nuL.j("") + bytes.length + NamedValue3.unscramble((Object) ""));
		}

		final byte[] copy = new byte[length];
		System.arraycopy(this.bytes, offset, copy, 0, length);
		return copy;
	}

	public byte[] readAllBytes() throws IOException
	{
		return this.bytes;
	}
}

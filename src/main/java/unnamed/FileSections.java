/*
 * Reads a whole file into memory and finds a section bounded by the two marker byte arrays, then
 * either copies that section out or splices a replacement block into its place. Both public
 * operations call readFile and then indexOf, and they search for the end marker only from where
 * the start marker was found.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class FileSections
{
	public static final byte[] startMarker = new byte[] {};
	public static final byte[] endMarker = new byte[] {};

	public static byte[] readFile(File f) throws IOException
	{
		InputStream res = new FileInputStream(f);
		long res_s = f.length();
		byte[] data = new byte[(int) res_s];
		int pos = 0;
		int read = 0;
		// One read call may fill only part of the buffer, so reading repeats until the buffer is
		// full or the stream ends.
		while ((pos < data.length) && ((read = res.read(data, pos, data.length - pos)) >= 0))
		{
			pos += read;
		}
		// If the file shrank while it was being read, the buffer is short, and this is reported
		// instead of returning padded data.
		if (pos < data.length)
		{
			throw new IOException("Could not completely read file " + f.getName());
		}
		res.close();
		return data;
	}

	public static void main(String[] args)
	{
	}

	/**
	 * Returns the bytes from the start marker up to the end marker (excluded), or null if there are none.
	 */
	public static byte[] extractSection(File path) throws IOException
	{
		byte[] data = null;
		data = readFile(path);
		int sIdx = indexOf(data, startMarker, 0);
		// With the start at 10 and the end at 25, the copy holds bytes 10 to 24. A missing marker
		// gives -1 and a size of zero or less, so the method returns null.
		int eIdx = sIdx < 0 ? sIdx : indexOf(data, endMarker, sIdx).intValue();
		int ns = eIdx - sIdx;
		if (ns > 0)
		{
			byte[] result = Arrays.copyOfRange(data, sIdx, eIdx);
			return result;
		}
		return null;
	}

	/**
	 * Returns the file's bytes with the marked section, end marker included, replaced by patchBlock.
	 */
	public static byte[] replaceSection(File f, byte[] patchBlock)
	{
		byte[] data = null;
		try
		{
			data = readFile(f);
			int sIdx = indexOf(data, startMarker, 0);
			int eIdx = indexOf(data, endMarker, sIdx).intValue() + endMarker.length;
			int ns = eIdx - sIdx;
			// For 100 bytes of data, a start at 10 and an end found at 25 with a 4-byte end marker
			// give eIdx 29 and ns 19, so the result is 81 bytes plus the patch.
			byte[] mixed = new byte[(data.length - ns) + patchBlock.length];
			System.arraycopy(data, 0, mixed, 0, sIdx);
			System.arraycopy(patchBlock, 0, mixed, sIdx, patchBlock.length);
			System.arraycopy(data, eIdx, mixed, sIdx + patchBlock.length, data.length - eIdx);
			return mixed;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Position of buffer in data, searching from from_index, or -1 if not found.
	 */
	private static Integer indexOf(byte[] data, byte[] buffer, int from_index)
	{
		boolean found = false;
		int index = from_index;
		// The first byte is checked first, then every byte of the marker; any mismatch clears
		// found, and the loop stops at the first full match.
		for (; index < (data.length - buffer.length); index++)
		{
			if (data[index] == buffer[0])
			{
				found = true;
				for (int i = 0; i < buffer.length; i++)
				{
					if (data[index + i] != buffer[i])
					{
						found = false;
					}
				}
			}
			if (found)
			{
				break;
			}
		}
		if (!found)
		{
			return -1;
		}
		return index;
	}
}

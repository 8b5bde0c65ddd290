/*
 * Compresses a byte array with LZW into variable-width codes written through a BitOutputStream in
 * the configured byte order. The table maps byte sequences to codes. It starts with every single
 * byte plus reserved clear and end codes, grows as new sequences appear, widens codes up to 12
 * bits, and is restarted with a clear code when full. An optional CodeListener is told of the
 * start, each code and the end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LzwEncoder {

	private final Map codeTable; // <ByteSlice,Integer>

	private int codeWidth;

	private final int byteOrder;

	private final CodeListener listener;

	private final boolean earlyChange; // widens the code width one entry earlier


	private final int clearCode;

	private final int endCode;

	/**
	 * Next code to assign; after initTable it equals the initial table size, for example 258 for a
	 * minimum width of 8.
	 */
	private int nextCode = -1;

	private final int minCodeWidth;

	private final void writeBits(final BitOutputStream out, final int code)
	throws IOException {
		out.writeBits(code, codeWidth);
	}


	private final void initTable() {
		codeWidth = minCodeWidth;
		// With minCodeWidth 8 this covers codes 0 to 257; 256 and 257 are the clear and end codes
		// and get no entry.
		final int tableSize = (1 << codeWidth) + 2;
		codeTable.clear();
		for (nextCode = 0; nextCode < tableSize; ++nextCode) {
			if (nextCode != clearCode && nextCode != endCode) {
				final Object slice = keyOf((byte) nextCode);
				codeTable.put(slice, new Integer(nextCode));
			}
		}
	}

	private final void writeClear(final BitOutputStream out)
	throws IOException {
		if (null != listener) {
			listener.onCode(clearCode);
		}
		writeBits(out, clearCode);
	}

	private final void writeEnd(final BitOutputStream out)
	throws IOException {
		if (null != listener) {
			listener.onEnd(endCode);
		}
		writeBits(out, endCode);
	}

	private final void increaseCodeWidth() {
		if (codeWidth != 12) {
			codeWidth += 1;
		}
	}

	/**
	 * After a reset, codes are one bit wider than minCodeWidth so the clear and end codes fit, for
	 * example 9 bits for a minimum of 8.
	 */
	private final void resetEncoder() {
		initTable();
		increaseCodeWidth();
	}

	private final Object keyOf(final byte value) {
		return sliceOf(new byte[] { value }, 0, 1);
	}

	private final Object sliceOf(final byte[] buffer, final int offset,
			final int length) {
		return new ByteSlice(buffer, offset, length);
	}

	private final int lookupCode(final byte[] buffer, final int offset,
			final int length) throws IOException {
		final Object key = sliceOf(buffer, offset, length);
		final Object value = codeTable.get(key);
		if (value == null) {
			throw new IOException(Neighborhood.decodeString(""));
		}
		return ((Integer) value).intValue();
	}

	private final boolean containsSequence(final byte[] buffer,
			final int offset, final int length) {
		final Object key = sliceOf(buffer, offset, length);
		final boolean contained = codeTable.containsKey(key);
		return contained;
	}

	private final void emitCode(final BitOutputStream out, final int value)
	throws IOException {
		if (null != listener) {
			listener.onCode(value);
		}
		writeBits(out, value);
	}

	private final boolean addEntry(final BitOutputStream out, final Object key)
	throws IOException {
		boolean resetDone = false;
		// With earlyChange the limit drops by one, so the width grows one code sooner: at 511
		// instead of 512 for 9-bit codes. At 12 bits a full table instead emits a clear code and
		// restarts, and the new sequence is not stored.
		int tableLimit = (1 << codeWidth);
		if (earlyChange) {
			--tableLimit;
		}
		if (nextCode == tableLimit) {
			if (codeWidth < 12) {
				increaseCodeWidth();
			} else {
				writeClear(out);
				resetEncoder();
				resetDone = true;
			}
		}
		if (!resetDone) {
			codeTable.put(key, new Integer(nextCode));
			++nextCode;
		}
		return resetDone;
	}

	private final boolean addSequence(final BitOutputStream out,
			final byte[] buffer, final int offset, final int length)
	throws IOException {
		final Object key = sliceOf(buffer, offset, length);

		return addEntry(out, key);
	}

	public byte[] encode(final byte[] uncompressed)
	throws IOException {
		final ByteArrayOutputStream output = new ByteArrayOutputStream(
				uncompressed.length);
		final BitOutputStream stream = new BitOutputStream(output, byteOrder);

		initTable();
		resetEncoder();

		writeClear(stream);

		boolean reset = false;
		int code;
		int index = 0;
		int count = 0;

		// Greedy matching: the current match uncompressed[index, index+count) is extended while
		// the table holds it. Otherwise its code is emitted, the match plus this byte becomes a
		// new entry, and matching restarts at this byte. For ABAB with minimum width 8, A and B
		// are emitted while AB=258 and BA=259 are added, then AB is matched and emitted after the
		// loop.
		for (int position = 0; position < uncompressed.length; ++position) {
			if (containsSequence(uncompressed, index, count + 1)) {
				++count;
				reset = false;
			} else {
				code = lookupCode(uncompressed, index, count);
				emitCode(stream, code);
				reset = addSequence(stream, uncompressed, index, count + 1);
				index = position;
				count = 1;
			}
		}

		// The last pending match is emitted after the loop, then the end code is written and the
		// bit stream flushed.
		code = lookupCode(uncompressed, index, count);
		emitCode(stream, code);

		writeEnd(stream);

		stream.flushBits();

		return output.toByteArray();
	}

	public LzwEncoder(final int minCodeWidth, final int byteOrder,
			final boolean earlyChange, final CodeListener listener) {

		codeTable = new HashMap(); // <ByteSlice,Integer>

		this.listener = listener;
		this.byteOrder = byteOrder;
		this.earlyChange = earlyChange;
		this.minCodeWidth = minCodeWidth;

		// The clear code is the first value past the single-byte range, 1 << minCodeWidth, and the
		// end code follows it.
		clearCode = (1 << minCodeWidth);
		endCode = clearCode + 1;

		if (null != listener) {
			listener.onStart(clearCode, endCode);
		}

		initTable();
	}

	public LzwEncoder(final int minCodeWidth, final int byteOrder,
			final boolean earlyChange) {
		this(minCodeWidth, byteOrder, earlyChange, null);
	}

	
	public static String xorReverse(Object o) {
		String arg = (String)o;
		final char CC = (char)((5^2)<<4 ^ (1<<1 ^ 2^2));
		int length = arg.length();
		char[] chars = new char[length];
		
		int x = 4<<4 ^ (5^3)<<1;
		int i;
		int j = i = length - 1;
		
		for (; i >= 0;) {
           chars[i--] = (char)(arg.charAt(j--) ^ x);
           if (i < 0)
               break;
           chars[i--] = (char)(arg.charAt(j--) ^ CC);
		}
		return new String(chars);
	}

	public static String decode(Object s) {
		return (String) s;
	}

	public static String unscramble(Object s) {
		return (String) s;
	}
}

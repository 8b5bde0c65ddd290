/*
 * Maps each VT_ type code to a reading in read and a writing in write, so the two switches must
 * stay paired. Codepage numbers become charsets through charsetOf, which the 8-bit text cases of
 * both directions share. Types without a case of their own are read as a copy of raw bytes and can
 * be written only from a byte array.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Reads and writes the variant values of property sets: integers, reals, booleans,
 * 8-bit and Unicode texts, file times and raw bytes.
 */
public class ExtendedWriter {
	public static final int VT_EMPTY = 0;
	public static final int VT_I2 = 2;
	public static final int VT_I4 = 3;
	public static final int VT_R8 = 5;
	public static final int VT_BOOL = 11;
	public static final int VT_UI4 = 19;
	public static final int VT_I8 = 20;
	public static final int VT_LPSTR = 30;
	public static final int VT_LPWSTR = 31;
	public static final int VT_FILETIME = 64;
	/**
	 * Codepages with fixed charsets in charsetOf; other numbers are looked up by name.
	 */
	public static final int CP_UNICODE = 1200;
	public static final int CP_UTF8 = 65001;
	/** milliseconds from 1601-01-01 (the file time origin) to 1970-01-01 */
	private static final long EPOCH_DIFF = 11644473600000L;

	/** The value of the given variant type in <code>length</code> bytes at <code>pos</code>. */
	public static Object read(byte[] src, int pos, int length, long type, int codepage) throws UnsupportedEncodingException {
		// The type is narrowed to int for the switch; any type not listed falls to the raw-byte
		// default.
		switch ((int) type) {
			case VT_EMPTY:
				return null;
			case VT_I2:
				return Integer.valueOf(ByteReader2.readShort(src, pos));
			case VT_I4:
				return Integer.valueOf(ByteReader2.readInt32(src, pos));
			case VT_UI4:
				return Long.valueOf(ByteReader2.readUInt32(src, pos));
			case VT_I8:
				return Long.valueOf(ByteReader2.readLong(src, pos));
			case VT_R8:
				return Double.valueOf(ByteReader2.readDouble(src, pos));
			case VT_BOOL:
				return Boolean.valueOf(ByteReader2.readShort(src, pos) != 0);
			case VT_LPSTR: {
				// VT_LPSTR holds a 4-byte count and then the bytes; the count is capped at what
				// remains of the array after it, so a count that runs past the end reads only the
				// bytes present.
				int n = Math.min((int) ByteReader2.readUInt32(src, pos), src.length - pos - 4);
				String s = decodeText(src, pos + 4, n, codepage);
				return trimNul(s);
			}
			case VT_LPWSTR: {
				// Here the count is in UTF-16 characters of two bytes each: a count of 5 reads 10
				// bytes after the count.
				int n = Math.min((int) ByteReader2.readUInt32(src, pos) * 2, src.length - pos - 4);
				return trimNul(new String(src, pos + 4, n, StandardCharsets.UTF_16LE));
			}
			case VT_FILETIME: {
				long low = ByteReader2.readUInt32(src, pos);
				long high = ByteReader2.readUInt32(src, pos + 4);
				// A file time counts 100 ns units from 1601; dividing by 10000 gives milliseconds,
				// and subtracting EPOCH_DIFF moves the origin to 1970, as Date needs.
				return new Date(((high << 32) | low) / 10000L - EPOCH_DIFF);
			}
			default: {
				// Copies length bytes, cut to what the array holds and never fewer than zero.
				int n = Math.max(0, Math.min(length, src.length - pos));
				return ByteReader2.copyRange(src, pos, n);
			}
		}
	}

	/** Writes the value as the given variant type; returns the number of bytes written. */
	public static int write(OutputStream out, long type, Object value, int codepage) throws IOException, WriteException {
		switch ((int) type) {
			case VT_EMPTY:
				return 0;
			case VT_I2:
				return BinaryWriter.writeShort(out, ((Number) value).shortValue());
			case VT_I4:
				return BinaryWriter.writeInt(out, ((Number) value).intValue());
			case VT_UI4:
				return BinaryWriter.writeUnsignedInt(out, ((Number) value).longValue());
			case VT_I8:
				return BinaryWriter.writeLong(out, ((Number) value).longValue());
			case VT_R8:
				return BinaryWriter.writeDouble(out, ((Number) value).doubleValue());
			case VT_BOOL:
				// True is written as -1, with all bits set, and false as 0.
				return BinaryWriter.writeShort(out, (short) (((Boolean) value).booleanValue() ? -1 : 0));
			case VT_LPSTR: {
				// A NUL is appended before encoding and counted in the length prefix; trimNul
				// strips it again on reading.
				byte[] b = encodeText(String.valueOf(value) + '\0', codepage);
				int n = BinaryWriter.writeUnsignedInt(out, b.length);
				out.write(b);
				return n + b.length;
			}
			case VT_LPWSTR: {
				String s = String.valueOf(value) + '\0';
				byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
				// The prefix counts characters, including the NUL, not bytes: "ab" writes the
				// count 3, then 6 bytes.
				int n = BinaryWriter.writeUnsignedInt(out, s.length());
				out.write(b);
				return n + b.length;
			}
			case VT_FILETIME: {
				// The inverse of the read: milliseconds are moved back to the 1601 origin,
				// multiplied by 10000 and written as the low, then the high 32 bits.
				long ft = (((Date) value).getTime() + EPOCH_DIFF) * 10000L;
				int n = BinaryWriter.writeUnsignedInt(out, ft & 0xFFFFFFFFL);
				return n + BinaryWriter.writeUnsignedInt(out, ft >>> 32);
			}
			default:
				if (value instanceof byte[]) {
					byte[] b = (byte[]) value;
					out.write(b);
					return b.length;
				}
				// Other types accept only a byte array; any other value throws WriteException.
				throw new WriteException(type, value);
		}
	}

	/** The charset of a Windows codepage number. */
	public static Charset charsetOf(int codepage) {
		if (codepage == CP_UNICODE) {
			return StandardCharsets.UTF_16LE;
		}
		if (codepage == CP_UTF8) {
			return StandardCharsets.UTF_8;
		}
		// Other positive codepages are tried as "windows-N", then as "CpN"; a name neither lookup
		// knows, or a codepage of zero or below, falls back to the platform's default charset.
		if (codepage > 0) {
			try {
				return Charset.forName("windows-" + codepage);
			}
			catch (RuntimeException e) {
				try {
					return Charset.forName("Cp" + codepage);
				}
				catch (RuntimeException e2) {
					// fall back below
				}
			}
		}
		return Charset.defaultCharset();
	}

	public static String decodeText(byte[] src, int pos, int length, int codepage) {
		// A negative length is taken as zero, and the text ends at its first NUL.
		return trimNul(new String(src, pos, Math.max(0, length), charsetOf(codepage)));
	}

	public static byte[] encodeText(String text, int codepage) {
		return text.getBytes(charsetOf(codepage));
	}

	private static String trimNul(String s) {
		// Cuts at the first NUL, so "ab\0cd" gives "ab"; text without one is returned whole.
		int end = s.indexOf('\0');
		return end < 0 ? s : s.substring(0, end);
	}
}

/*
 * Static helpers that read and write little-endian shorts, ints, longs and doubles, in byte arrays
 * at a given offset and from an InputStream. The lowest-order byte always sits at the lowest
 * index. Array methods take no bounds checks of their own, so a short array gives
 * ArrayIndexOutOfBoundsException. Stream readers throw InvalidDataException when the stream ends
 * before enough bytes arrive. The get, put and readInt32-style methods are aliases that delegate
 * to the same code.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteReader2 implements ByteConversions {
	/**
	 * Private so the class is never instantiated; every member is static.
	 */
	private ByteReader2() {
	}

	public static void writeDouble(byte x[], int pos, double d) {
		writeLong(x, pos, Double.doubleToLongBits(d));
	}

	public static double readDouble(byte x[], int pos) {
		return Double.longBitsToDouble(readLong(x, pos));
	}

	public static long readIntAsLong(byte x[]) {
		return readIntAsLong(x, 0);
	}

	/**
	 * Walks from index pos+7 down to pos, shifting left 8 each step, so x[pos] ends up as the low
	 * byte. Bytes 01 00 00 00 00 00 00 00 give 1. The 0xFF mask stops negative bytes from
	 * sign-extending over bits already placed.
	 */
	public static long readLong(byte x[], int pos) {
		long res = 0;
		for (int i = pos + 8 - 1; i >= pos; i--) {
			res <<= 8;
			res |= 0xFF & x[i];
		}
		return res;
	}

	/**
	 * All eight bytes are read before the end-of-stream check, so a short stream is consumed even
	 * though the call throws.
	 */
	public static long readLong(InputStream input) throws IOException, InvalidDataException {
		int bytes[] = new int[8];
		for (int i = 0; i < bytes.length; i++) {
			int read = input.read();
			bytes[i] = read;
		}
		
		for(int i:bytes)
			if(i<0)throw new InvalidDataException();
		
		// Shifts of 24 and above need the long cast, or a byte of 128 or more would turn the int
		// negative and sign-extend. The shifts of 16 and 8 stay below 2^24 and are safe as int.
		return ((long)bytes[7] << 56) + ((long)bytes[6] << 48) + ((long)bytes[5] << 40) + ((long)bytes[4] << 32) + ((long)bytes[3] << 24) + (bytes[2] << 16)
				+ (bytes[1] << 8) + ((long)bytes[0] << 0);
	}

	/**
	 * Emits the low byte first and shifts right 8 each step; only the low 8 bits are taken, so
	 * sign-filled high bits never matter.
	 */
	public static void writeLong(byte res[], int pos, long v) {
		int i = pos;
		int end = 8 + pos;
		for (long vv = v; i < end; i++) {
			res[i] = (byte) (vv & 255);
			vv >>= 8;
		}
	}

	public static void writeInt(byte b[], int v) {
		writeInt(b, 0, v);
	}

	public static short readShort(byte b[]) {
		return readShort(b, 0);
	}

	public static short readShort(byte b[], int offs) {
		int ch1 = b[offs + 0] & 0xFF;
		int ch2 = b[offs + 1] & 0xFF;
		// The narrowing cast gives signed results: bytes 00 80 form 0x8000, which becomes -32768.
		return (short) ((ch2 << 8) + (ch1 << 0));
	}

	public static short readShort(InputStream input) throws IOException, InvalidDataException {
		return (short)readUnsignedShort(input);
	}
	
	public static int toUnsignedInt(byte v) {
		return v & 0xFF;
	}

	public static void writeByte(byte[] b, int pos, int v) {
		b[pos] = (byte) v;
	}

	public static int readUnsignedByte(byte[] b, int pos) {
		return b[pos] & 0xFF;
	}

	public static void writeShort(byte[] b, int pos, short v) {
		int i = pos;
		b[i++] = (byte) (v >>> 0 & 0xFF);
		b[i++] = (byte) (v >>> 8 & 0xFF);
	}

	public static void writeShort(byte[] b, short v) {
		writeShort(b, 0, v);
	}

	/**
	 * Bits of v above 16 are dropped, so 65536 is written as 00 00.
	 */
	public static void writeUnsignedShort(byte b[], int pos, int v) {
		int i = pos;
		b[i++] = (byte) (v >>> 0 & 0xFF);
		b[i++] = (byte) (v >>> 8 & 0xFF);
	}

	public static int readUnsignedShort(byte b[]) {
		return readUnsignedShort(b, 0);
	}

	public static int readUnsignedShort(byte b[], int offs) {
		int ch1 = b[offs] & 0xFF;
		int ch2 = b[offs + 1] & 0xFF;
		return (ch2 << 8) + (ch1 << 0);
	}

	public static int readUnsignedShort(InputStream input) throws IOException, InvalidDataException {
		int ch1 = input.read();
		int ch2 = input.read();
		// The OR of the two values is negative only if one of them is -1 (end of stream), so one
		// test covers both.
		if ((ch1 | ch2) < 0){
			throw new InvalidDataException();
		}
		
		return (ch2 << 8) + (ch1 << 0);
	}

	public static void writeInt(byte b[], int pos, int v) {
		int i = pos;
		b[i++] = (byte) (v >>> 0 & 0xFF);
		b[i++] = (byte) (v >>> 8 & 0xFF);
		b[i++] = (byte) (v >>> 16 & 0xFF);
		b[i++] = (byte) (v >>> 24 & 0xFF);
	}

	public static int readInt(byte b[]) {
		return readInt(b, 0);
	}

	public static int readInt(byte b[], int offs) {
		int i = offs;
		int p1 = b[i++] & 0xFF;
		int p2 = b[i++] & 0xFF;
		int p3 = b[i++] & 0xFF;
		int p4 = b[i++] & 0xFF;
		return (p4 << 24) + (p3 << 16) + (p2 << 8) + (p1 << 0);
	}
	
	public static int readInt(InputStream input) throws IOException, InvalidDataException {
		int p1 = input.read();
		int p2 = input.read();
		int p3 = input.read();
		int p4 = input.read();
		if ((p1 | p2 | p3 | p4) < 0) {
			throw new InvalidDataException();
		}
		return (p4 << 24) + (p3 << 16) + (p2 << 8) + (p1 << 0);
	}

	public static long readIntAsLong(byte b[], int offs) {
		// Keeps the bit pattern but drops the sign: bytes FF FF FF FF give -1 from readInt and
		// 4294967295 here.
		return readInt(b, offs) & 0xFFFFFFFFL;
	}

	/**
	 * Throws if offs+length exceeds b.length, or if length is negative.
	 */
	public static byte[] copyRange(byte b[], int offs, int length) {
		byte[] res = new byte[length];
		System.arraycopy(b, offs, res, 0, length);
		return res;
	}

	public static int getInt(byte b[], int offs) {
		return readInt(b, offs);
	}

	public static long getLong(byte b[], int offs) {
		return readLong(b, offs);
	}

	public static short getShort(byte b[], int offs) {
		return readShort(b, offs);
	}

	public static int readInt32(byte b[], int offs) {
		return readInt(b, offs);
	}

	public static long readUInt32(byte b[], int offs) {
		return readIntAsLong(b, offs);
	}

	public static int readUInt16(byte b[], int offs) {
		return readUnsignedShort(b, offs);
	}

	public static void putInt(byte b[], int pos, int v) {
		writeInt(b, pos, v);
	}

	public static void putLong(byte b[], int pos, long v) {
		writeLong(b, pos, v);
	}

	public static void putShort(byte b[], int pos, short v) {
		writeShort(b, pos, v);
	}

	public static void putDouble(byte b[], int pos, double d) {
		writeDouble(b, pos, d);
	}
}

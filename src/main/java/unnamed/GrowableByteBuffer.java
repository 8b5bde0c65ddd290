/*
 * Append-only byte store that exposes its array and fill count. write grows the array by a fixed
 * 512 bytes when it is full, and getByte reads one unsigned value. reset rewinds count without
 * clearing or shrinking the array.
 */
package unnamed;

public class GrowableByteBuffer {

	public static final int DEFAULT_CAPACITY = 256;
	public static final int GROWTH = 512;
	
	public byte buffer[];
	public int	  count;

	public final void write(int theByte) {
		
		// At the default 256 bytes, a full array becomes 768. A zero initial capacity also works:
		// the first write grows it to 512.
		if (count == buffer.length) {
			byte newBuffer[] = buffer;
				buffer = new byte[buffer.length + GROWTH];
		
				System.arraycopy(newBuffer, 0, buffer, 0, count);
			}
		buffer[count ++] = (byte) theByte;
	}

	public void copyTo(int offset, int length, byte data[], int destOffset) {
		System.arraycopy(buffer, offset, data, destOffset, length);
	}

	/**
	 * Uses the same reversed, alternating-XOR walk with keys 90 and 104.
	 */
	public static String decryptString(Object arg) {
		// walks from the last character down, alternating two XOR keys
		final int LAST_KEY = 90;
		final int NEXT_KEY = 104;
		String encodedString = (String) arg;
		char[] chars = new char[encodedString.length()];

		int i = encodedString.length() - 1;
		while (i >= 0) {
			chars[i] = (char) (encodedString.charAt(i) ^ LAST_KEY);
			i--;
			if (i < 0)
				break;
			chars[i] = (char) (encodedString.charAt(i) ^ NEXT_KEY);
			i--;
		}
		return new String(chars);
	}

	public int getCount() {
		return count;
	}

	public int getByte(int index) {
		if (index >= count)
			throw new IllegalArgumentException();

		return buffer[index] & 0xFF;
	}

	public GrowableByteBuffer(int initialCapacity) {
		buffer = new byte[initialCapacity];
	}

	public GrowableByteBuffer() {
		buffer = new byte[DEFAULT_CAPACITY];
	}

	public void reset() {
		count = 0;
	}


}

/*
 * Reads single bits, most significant first, from a ByteRingBuffer. After an 0xFF byte, only the
 * low seven bits of the next byte carry data. currentByte and bitIndex carry over between calls,
 * so reset or setInput must run before a new stream is read.
 */
package unnamed;

public class BitReader4 {

	public ByteRingBuffer input;
	public int currentByte;
	public int bitIndex = -1;

	/**
	 * Returns true when the unread bits of the current byte break the alternating 0,1 pattern, or
	 * when more input follows. Because it reads ahead from input, the bytes it consumes are lost
	 * to readBit.
	 */
	public boolean atMarker() {
		if (bitIndex < 0) {
			int byteValue = currentByte & 0xFF;
			if (byteValue == 0xFF) {
				currentByte = input.read();
				bitIndex = 6;
			}
		}

		if (bitIndex >= 0) {
			int remaining = currentByte & ((1 << (bitIndex + 1)) - 1);
			// Example: bitIndex 3 keeps the low four bits and expects 0x55 >> 4, which is binary
			// 0101.
			int expected = 0x55 >> (7 - bitIndex);
			if (remaining != expected) {
				return true;
			}
		}
		if (currentByte != -1) {
			if ((currentByte != 0xFF) || (bitIndex != 0)) {
				if (input.read() != -1) {
					return true;
				}
			} else if (((input.read() & 0xFF) >= 128)) {
				return true;
			}
		}
		return false;
	}

	public final int readBit() {
		if (bitIndex < 0) {
			if ((currentByte & 0xFF) != 0xFF) {
				currentByte = input.read();
				bitIndex = 7;
			} else {
				currentByte = input.read();
				bitIndex = 6;
			}
		}
		// The post-decrement steps to the next lower bit, and at -1 the next call fetches a byte.
		// currentByte starts at 0, so the first call reads a fresh byte from bit 7.
		return (currentByte >> bitIndex--) & 1;
	}

	public final void reset() {
		currentByte = 0;
		bitIndex = -1;
	}

	public BitReader4(ByteRingBuffer inputStream) {
		input = inputStream;
	}

	public final void setInput(byte[] data, int index, int offset) {
		input.setRange(data, index, offset);
		currentByte = 0;
		bitIndex = -1;
	}

}

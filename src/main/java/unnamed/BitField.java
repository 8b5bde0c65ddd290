/*
 * Reads and writes a bit field inside an int, short or byte, defined by a mask. The shift, derived
 * from the mask's lowest set bit, lets field values be stored and read right-aligned. Short and
 * byte methods widen the value, apply the int operation and cast back.
 */
package unnamed;

public class BitField {
	private final int mask;
	private final int shift;
	public int mergeShifted(int value, int field) {
		// Clears the masked bits, then shifts the field into place and masks it, so field bits
		// that fall outside the mask are dropped. Example: mask 0x0F0, field 5, value 0xFFF gives
		// 0xF0F | 0x050 = 0xF5F.
		return value & ~mask | field << shift & mask;
	}
	public byte conditionalByte(byte value, boolean set) {
		if (set) {
			return setBitsByte(value);
		}
		else {
			return clearByteBits(value);
		}
	}
	public int extractShifted(int value) {
		// Arithmetic shift: with mask 0x80000000 and bit 31 set, the result is -1, not 1.
		return extractBits(value) >> shift;
	}
	public int setBits(int value) {
		return value | mask;
	}
	public int conditionalInt(int value, boolean set) {
		if (set) {
			return setBits(value);
		}
		else {
			return clearBits(value);
		}
	}
	public short mergeShorts(short value, short field) {
		return ((short) mergeShifted(value, field));
	}
	public byte setBitsByte(byte value) {
		return ((byte) setBits(value));
	}
	public boolean anyBitSet(int value) {
		return (value & mask) != 0;
	}
	public BitField(int bitMask) {
		mask = bitMask;
		// The shift is the number of trailing zero bits of the mask.
		int zeros = 0;
		int remaining = bitMask;
		// A zero mask would loop forever, so it keeps shift 0. Mask 0x0F0 gives shift 4.
		if (remaining != 0) {
			while ((remaining & 1) == 0) {
				zeros++;
				remaining >>= 1;
			}
		}
		shift = zeros;
	}
	public boolean allBitsSet(int value) {
		return (value & mask) == mask;
	}
	public int clearBits(int value) {
		return value & ~mask;
	}
	public byte clearByteBits(byte value) {
		return ((byte) clearBits(value));
	}
	public int extractBits(int value) {
		return value & mask;
	}
	public short setShortBits(short value) {
		return ((short) setBits(value));
	}
	public short clearShortBits(short value) {
		return ((short) clearBits(value));
	}
	public short conditionalShort(short value, boolean set) {
		if (set) {
			return setShortBits(value);
		}
		else {
			return clearShortBits(value);
		}
	}
	public short extractShort(short value) {
		return ((short) extractBits(value));
	}
	public short extractShiftedShort(short value) {
		return ((short) extractShifted(value));
	}
}

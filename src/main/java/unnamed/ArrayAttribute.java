package unnamed;

/**
 * A complex field that holds an array: a header of three shorts (element count, reserved count,
 * element size) followed by the elements.
 */
public class ArrayAttribute extends BinaryAttribute {

	public ArrayAttribute(short signature, byte[] data) {
		super(signature, data);
	}

	public int getElementCount() {
		return data.length < 6 ? 0 : ByteReader2.readUnsignedShort(data, 0);
	}

	public int getElementSize() {
		return data.length < 6 ? 0 : ByteReader2.readUnsignedShort(data, 4);
	}

	/** Reads the array from src at offset; returns the number of bytes read. */
	public int readData(byte[] src, int offset) {
		int length = data.length;
		if (length >= 6 && offset + 6 <= src.length) {
			int count = ByteReader2.readUnsignedShort(src, offset);
			int size = ByteReader2.readUnsignedShort(src, offset + 4);
			if (count > 0) {
				length = 6 + count * size;
			}
		}
		length = Math.min(length, src.length - offset);
		data = new byte[length];
		System.arraycopy(src, offset, data, 0, length);
		return length;
	}
}

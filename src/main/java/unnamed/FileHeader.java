/*
 * Parses a header from a byte buffer through the static read factory. It reads two shorts at
 * offset and offset+2, then an int at offset+4. The constructor is private, so read is the only
 * way to get an instance.
 */
package unnamed;

/**
 * Header made of two shorts and an int, read from a byte buffer.
 */
public class FileHeader {
	public static FileHeader read(final byte[] buf, final int offset) {
		final FileHeader result = new FileHeader();
		result.majorVersion = ByteReader2.readShort(buf, offset);
		result.minorVersion = ByteReader2.readShort(buf, offset + 2);
		result.length = ByteReader2.readInt(buf, offset + 4);
		return result;
	}

	private FileHeader() {
	}

	private short majorVersion;
	private short minorVersion;
	private int length;

	public short getMajorVersion() {
		return majorVersion;
	}

	public short getMinorVersion() {
		return minorVersion;
	}

	public int getLength() {
		return length;
	}
	
	@Override
	public String toString() {
		return FTest.decode("")
			+ majorVersion 
			+ CIELabColorConverter.j("")
			+ minorVersion 
			+ FTest.decode("") 
			+ length 
			+ "";
	}

}

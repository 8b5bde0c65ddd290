/*
 * Fixed-size header holding major and minor version shorts followed by an 8-byte payload. It is
 * read from a stream and written back in the same order.
 */
package unnamed;

public final class RawHeader {

	private short majorVersion;

	private short minorVersion;

	private byte[] payload;

	public void writeTo(DataWriter out) {
		out.writeShort(this.majorVersion);
		out.writeShort(this.minorVersion);
		out.write(payload);
	}

	/**
	 * The given array itself is stored, and writeTo writes all of it, so the 12 from getSize holds
	 * only while the payload stays 8 bytes long.
	 */
	public void setPayload(byte[] data) {
		this.payload = data;
	}

	public RawHeader(DataInput streaml) {
		this.majorVersion = streaml.readShort();
		this.minorVersion = streaml.readShort();
		this.payload = new byte[8];
		streaml.readFully(this.payload, 0, 8);
	}

	@Override
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(StringLookupA.decode(""));
		stringBuffer.append(NullOutputStream.j("") + this.majorVersion);
		stringBuffer.append(StringLookupA.decode("") + this.minorVersion);
		stringBuffer.append(NullOutputStream.j(""));
		return stringBuffer.toString();
	}

	public short getMinorVersion() {
		return this.minorVersion;
	}

	public byte[] getPayload() {
		return this.payload;
	}

	public RawHeader() {
		this.payload = new byte[8];
	}

	public short getMajorVersion() {
		return this.majorVersion;
	}

	public void setMinorVersion(final short minorVersion) {
		this.minorVersion = minorVersion;
	}

	public void setMajorVersion(final short majorVersion) {
		this.majorVersion = majorVersion;
	}

	/**
	 * Two bytes each for the two version shorts, plus 8 payload bytes.
	 */
	public static int getSize() {
		return 12;
	}
}

/*
 * LicenseInfo subtype whose read and encode pass straight through to the superclass and whose
 * isRevoked always returns true.
 */
package unnamed;

public final class ExtendedSegment extends LicenseInfo {

	public Object read(KeyedEntry data) throws ValidationException {
		return super.read(data);
	}

	public byte[] encode(TiffTag tag, Object value, int index) throws WrappedException {
		byte[] encoded = super.encode(tag, value, index);
		return encoded;
	}

	public ExtendedSegment(String name, int code, TiffTag[] tags, int type, NamedCheck generator) {
		super(name, code, tags, type, generator);
	}

	public boolean isRevoked() {
		return true;
	}

}

/*
 * Holds two ints read in major-then-minor order from a DataReader, writes them back in the same
 * order after a short tag, and renders them as labelled lines.
 */
package unnamed;

public final class PairRecord extends NonByteValue {
	private static final int SIZE = 0x05;

    public static final short KIND = 0x0002;
    
    private final int versionMajor;
	private final int versionMinor;
	
	public PairRecord(DataReader reader) {
		// Read order here must match the write order in write(), major before minor.
		versionMajor = reader.readInt();
		versionMinor = reader.readInt();
	}
	
	@Override
	public void write(DataWriter writer) {
		// The tag is KIND plus the header size rather than KIND alone.
		writer.writeShort(KIND + getHeaderSize());
		writer.writeInt(versionMajor);
		writer.writeInt(versionMinor);
	}
	
	@Override
	public int size() {
		return SIZE;
	}

	
	public int getVersionMinor() {
		return versionMinor;
	}

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(LabelStrings.lookup(""));
        buffer.append(ParseFailure.describe("")).append(getVersionMajor()).append("\n");
        buffer.append(LabelStrings.lookup("")).append(getVersionMinor()).append("\n");
        return buffer.toString();
    }

    @Override
    public String getLabel() {
        throw new RecordFormatException(ParseFailure.describe(""));
    }

    public int getVersionMajor() {
        return versionMajor;
    }

}

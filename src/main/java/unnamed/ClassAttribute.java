/*
 * Reads, sizes, prints and writes a record of four integer values followed by an optional name.
 * The constructor reads fields in the same order that write emits them, and getSize reports the
 * size of that layout, so the three must change together.
 */
package unnamed;

/**
 * A record holding four integer values and an optional name.
 */
public final class ClassAttribute extends AbstractRecord {

	public ClassAttribute(DataInput in){
		accessFlags=in.readValue();
		nameIndex=in.readValue();
		descriptorIndex=in.readValue();
		attributeCount=in.readValue();
		int nameRef = in.readLength();
		// A reference equal to NULL_NAME_INDEX (0xffff) marks an absent name and leaves name null.
		// Any other value is passed on as the argument for reading the string, and the low bit of
		// the flags read next chooses wide or narrow characters.
		if (nameRef!=NULL_NAME_INDEX) {
			int idx = in.readFlags();
			if ((idx&1)!=0)
				name=in.readWideString(nameRef);
			else
				name=in.readNarrowString(nameRef);
		}
	}

	@Override
	public int getSize()
	{
		// A name adds one byte plus one or two bytes per character, so a 4-character name without
		// wide characters gives BASE_SIZE + 1 + 4 = 15.
		return name == null ? BASE_SIZE : BASE_SIZE + 1 + name.length()*(StringCodec.hasWideChars(name) ? 2 : 1);
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(RecordStrings.decode("")).append(FieldStrings.decode("")).append(HexFormat.toHex(accessFlags)).append('\n');
		buf.append(RecordStrings.decode("")).append(HexFormat.toHex(nameIndex)).append('\n');
		buf.append(FieldStrings.decode("")).append(HexFormat.toHex(descriptorIndex)).append('\n');
		buf.append(RecordStrings.decode("")).append(HexFormat.toHex(attributeCount)).append('\n');
		buf.append(FieldStrings.decode("")).append(name).append('\n');
		buf.append(RecordStrings.decode(""));
		return buf.toString();
	}


	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}

	@Override
	public void write(DataWriter out)
	{
		out.writeValue(accessFlags);
		out.writeValue(nameIndex);
		out.writeValue(descriptorIndex);
		out.writeValue(attributeCount);
		if (name != null) {
			StringCodec.writeString(out, name);
		}
		else {
			// Writing the sentinel when name is null lets the constructor's NULL_NAME_INDEX check
			// restore a null name.
			out.writeValue(NULL_NAME_INDEX);
		}
	}


	private int accessFlags;
	private int nameIndex;
	private int descriptorIndex;
	private int attributeCount;
	private String name;

	public static final short TYPE_CODE = (short)0xb1;
	private static final int NULL_NAME_INDEX = 0xffff;
	private static final int BASE_SIZE = 10;
}

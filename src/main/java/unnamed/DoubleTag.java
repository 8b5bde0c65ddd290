package unnamed;

/**
 *  A tag holding a double value.
 *
 */
public final class DoubleTag extends PacketHeader {
	public static final short 
	VALUE_ONE = 1,
	VALUE_TWO = 2, 
	VALUE_ZERO = 0,
	VALUE_THREE = 3;

	/** The raw int the double value is decoded from*/
	private int data;

	private DoubleTag() {}

   public DoubleTag (RecordReader di){
    super (di);
    data = di.readInt();
  }

	@Override
	public int bodySize() {
		//int byte length
		return 4;
	}

	@Override
	public short getTagId() {
		return TAG_CODE;
	}

	/**Returns the tag code number that uniquely identifies this type
	 * of double tag.*/
	public static final short TAG_CODE = 638;

	@Override
	public String describe() {
		return com.drew.metadata.ico.Con.j("");
	}

	@Override
	public void writeFields(final DataWriter dip) 
	{
		dip.writeInt(data);
	}

	@Override
	public void appendBody(final StringBuilder result) {
		result.append(TagText.decode((Object) "")).append((getDoubleValue()));
	}

	@Override
	public Object clone() {
		final DoubleTag result = new DoubleTag();
		copyTo(result);
		result.data = data;
		return result;
	}

	public double getDoubleValue() {
		return FixedPointDecoder.decodeScaled(data);
	}
}

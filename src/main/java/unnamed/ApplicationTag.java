/*
 * Single shared tag whose write emits one byte, code 22 plus the flag bits from the base class,
 * and whose id is always 1.
 */
package unnamed;

/**
 * Tag with code 22.
 *
 */
public final class ApplicationTag extends AbstractNamedEntry {

	/**
	 * Singleton tag.
	 */
	public static final Node2 INSTANCE = new ApplicationTag();
	
	private static final int VERSION = 1;
	public static final byte TAG_CODE = 22;
	/* (non-Javadoc)
	 * @see unnamed.Node2#getLabel()
	 */
	@Override
	public String getLabel() {
		return LabelStrings.decodeString("");
	}


	/**
	 * Private so that INSTANCE is the only instance.
	 */
	private ApplicationTag() {
		super();
	}
	
	@Override
	public void write(DataWriter writer) {
		writer.writeByte(TAG_CODE + getFlagBits());
	}
	@Override
	public int getId() {
		return VERSION;
	}



}

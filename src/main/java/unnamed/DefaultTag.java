package unnamed;

/**
 * Parameter table with code 23.
 */
public final class DefaultTag extends TypeRegistry {

	
	/* (non-Javadoc)
	 * @see unnamed.ParamTable#getTable()
	 */
	@Override
	public short[] getTable() {
		return defaults;
	}
	
	/* (non-Javadoc)
	 * @see unnamed.ParamTable#getCode()
	 */
	@Override
	public short getCode() {
		return TYPE_CODE;
	}

	/* (non-Javadoc)
	 * @see unnamed.ParamTable#getName3()
	 */
	@Override
	public String getName3() {
		return NAME;
	}
	
	
	/** The Constant NAME. */
	public static final String NAME = "";

	/** The Constant TYPE_CODE. */
	public static final short TYPE_CODE = 23;
	
	/** The Constant defaults. */
	public static final short[] defaults = {128, 128, 128};	
}

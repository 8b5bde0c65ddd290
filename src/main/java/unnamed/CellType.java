/*
 * Maps integer cell-type codes to shared CellType constants. Codes 0 to 4 always return the same
 * objects, and fromCode makes a new instance for any other code.
 */
package unnamed;

public class CellType extends CodedEnum
{
	public static final CellType FORMULA;
	public static final CellType STRING;
	public static final CellType NUMERIC;
	public static final CellType BLANK;
	public static final CellType BOOLEAN;


	public static CellType fromCode(int code)
	{
		// The int code is widened to long for each comparison; this does not change the result.
		if (code == 0L)
			return BLANK;
		if (code == 1L)
			return NUMERIC;
		if (code == 2L)
			return STRING;
		if (code == 3L)
			return BOOLEAN;
		if (code == 4L)
			return FORMULA;
		// An unknown code, such as 7, gets a fresh instance on every call, so two such results are
		// never the same object.
		return new CellType(code, BinaryCodec.decode(""));
	}

	static 
	{
		BLANK = new CellType(0, "");
		NUMERIC = new CellType(1, LabelCodec.decode(""));
		STRING = new CellType(2, BinaryCodec.decode(""));
		BOOLEAN = new CellType(3, LabelCodec.decode(""));
		FORMULA = new CellType(4, BinaryCodec.decode(""));
	}

	private CellType(int code, String s)
	{
		super(code, s);
	}
}

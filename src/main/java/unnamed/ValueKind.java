/*
 * Defines coded kinds on CodedEnum, with six shared instances for codes 0 to 5. fromCode returns
 * the shared instance for a known code. Any other code gets a new instance on each call, so two
 * lookups of the same unknown code return distinct objects.
 */
package unnamed;

public class ValueKind extends CodedEnum
{

	public static final ValueKind VALUE_0 = new ValueKind(0, "");
	public static final ValueKind VALUE_1 = new ValueKind(1, ConversionException.j(""));
	public static final ValueKind VALUE_2 = new ValueKind(2, "");
	public static final ValueKind VALUE_3 = new ValueKind(3, "");
	public static final ValueKind VALUE_4 = new ValueKind(4, de.schlichtherle.xml.nul.j(""));
	public static final ValueKind VALUE_5 = new ValueKind(5, ConversionException.j(""));

	/**
	 * The codes are checked in order from 0 to 5 with isCode, and the first match wins.
	 */
	public static ValueKind fromCode(int code_)
	{
		if (isCode(code_, 0))
		{
			return VALUE_0;
		}
		else if (isCode(code_, 1))
		{
			return VALUE_1;
		}
		else if (isCode(code_, 2))
		{
			return VALUE_2;
		}
		else if (isCode(code_, 3))
		{
			return VALUE_3;
		}
		else if (isCode(code_, 4))
		{
			return VALUE_4;
		}
		else if (isCode(code_, 5))
		{
			return VALUE_5;
		}
		// An unknown code still yields a usable ValueKind that carries that code, but it is not
		// one of the shared constants.
		return new ValueKind(code_, de.schlichtherle.xml.nul.j(""));
	}

	private ValueKind(final int code_, final String name_)
	{
		super(code_, name_);
	}

	private ValueKind(final int[] codes_, final String name_)
	{
		super(codes_, name_);
	}
}

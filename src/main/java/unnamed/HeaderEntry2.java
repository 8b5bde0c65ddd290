/*
 * A formatted value with lower bound 0 and a size of 8, as the report reads them, holding three
 * int fields; format(true) returns null, so no detailed payload is printed for it.
 */
package unnamed;

public class HeaderEntry2
	extends FormattedValue {

	public final int first;
	public final int second;
	public final int third;

	public HeaderEntry2(int byte1, int byte2, int byte3) {
		super(0, 8);
		first = byte1;
		second = byte2;
		third = byte3;
	}

	@Override
	public String format(boolean detailed) {
		if(detailed)
			return null;
		else
			return ColorPaletteLookup.unscrambleString("");
	}

}

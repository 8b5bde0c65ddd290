/*
 * Coded enumeration with two shared constants. forName returns the first constant whose name list
 * matches; otherwise it builds a new, uncached ValueKind2 from the given name.
 */
package unnamed;

public class ValueKind2 extends CodedEnum {
	public static ValueKind2 forName(String name) {
		if (matches(name, PointList.unscramble(""))) {
			return NORMAL;
		}
		if (matches(name, LabelStrings.decode(""))) {
			return SPECIAL;
		} else {
			return new ValueKind2(name, PointList.unscramble(""));
		}
	}


	public static final ValueKind2 NORMAL = new ValueKind2(LabelStrings.decode(""), PointList.unscramble(""));
	public static final ValueKind2 SPECIAL = new ValueKind2(LabelStrings.decode(""), PointList.unscramble(""));
	
	private ValueKind2(String names[], String codeKey) {
		super(names, codeKey);
	}

	private ValueKind2(String name, String codeKey) {
		super(name, codeKey);
	}
	
}

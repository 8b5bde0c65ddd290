/*
 * Coded enumeration with three shared constants. forName tests the name against name lists in a
 * fixed order and returns the first matching constant. A name matching none gets a new, uncached
 * TypeKind on each call, so it is never identical to a constant.
 */
package unnamed;

public class TypeKind extends CodedEnum {
	public static TypeKind forName(String name) {
		if (matches(name, NameStrings.decode(""))) {
			return PRIMARY;
		}
		if (matches(name, KeyStrings.decode(""))) {
			return SECONDARY;
		}
		if (matches(name, NameStrings.decode(""))) {
			return TERTIARY;
		} else {
			return new TypeKind(name, KeyStrings.decode(""));
		}
	}

	public static final TypeKind PRIMARY = new TypeKind(NameStrings.decode(""), KeyStrings.decode(""));
	public static final TypeKind SECONDARY = new TypeKind(NameStrings.decode(""), KeyStrings.decode(""));
	public static final TypeKind TERTIARY = new TypeKind(NameStrings.decode(""), KeyStrings.decode(""));

	private TypeKind(String names[], String codeKey) {
		super(names, codeKey);
	}

	private TypeKind(String name, String codeKey) {
		super(name, codeKey);
	}

}

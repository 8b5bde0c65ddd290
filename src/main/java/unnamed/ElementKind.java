/*
 * Coded enumeration with five shared constants for codes 0 to 4. fromCode returns the shared
 * constant for a known code. For any other code it builds a new instance on every call, so two
 * lookups of the same unknown code give distinct objects.
 */
package unnamed;

public class ElementKind extends CodedEnum {
	public static final ElementKind NONE = new ElementKind(0, "");
	public static final ElementKind FIRST = new ElementKind(1, KindNames.decode(""));
	public static final ElementKind SECOND = new ElementKind(2, de.schlichtherle.xml.nul.j(""));
	public static final ElementKind THIRD = new ElementKind(3, KindNames.decode(""));
	public static final ElementKind FOURTH = new ElementKind(4, de.schlichtherle.xml.nul.j(""));
	private ElementKind(int code, String name) {
		super(code, name);
	}
	public static ElementKind fromCode(int code) {
		if (code == 0) {
			return NONE;
		}
		if (code == 1) {
			return FIRST;
		}
		if (code == 2) {
			return SECOND;
		}
		if (code == 3) {
			return THIRD;
		}
		if (code == 4) {
			return FOURTH;
		}
		return (new ElementKind(code, de.schlichtherle.xml.nul.j("")));
	}
}

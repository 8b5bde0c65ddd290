/*
 * Maps integer codes to kinds. Codes matching 1 or 2 return the shared constants; any other code
 * gets a new instance under a fixed fallback name.
 */
package unnamed;

public class SpaceKind extends CodedEnum {
    public static final SpaceKind FIRST_KIND = new SpaceKind(1, jj2000.j2k.nuL.j(""));
    public static final SpaceKind SECOND_KIND = new SpaceKind(2, "");

    private SpaceKind(int code, String name) {
        super(code, name);
    }

    private SpaceKind(int[] codes, String name) {
        super(codes, name);
    }

    public static SpaceKind fromCode(int code) {
        if (hasCode(code, 1)) return FIRST_KIND;
        if (hasCode(code, 2)) return SECOND_KIND;

        return new SpaceKind(code, KindNames.decode(""));
    }
}

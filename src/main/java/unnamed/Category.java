/*
 * Coded enum value, with one shared DEFAULT instance for code 2.
 */
package unnamed;

public class Category extends CodedEnum {
    public static final Category DEFAULT = new Category(2, "");

    private Category(int[] codes, String label) {
        super(codes, label);
    }

    /**
     * Codes that hasCode matches against 2 give the shared DEFAULT; any other code gets a new
     * instance on each call.
     */
    public static Category fromCode(int code) {
        return hasCode(code, 2) ? DEFAULT : new Category(code, DescriptionText.decode((Object) ""));
    }

    private Category(int code, String label) {
        super(code, label);
    }

}

package unnamed;

/**
 * Coded enumeration with three shared constants for codes 0, 1 and 2. forCode returns those same
 * instances, so identity checks work for them, while every other code gets a fresh KeyType each
 * call, and two such results are never the same object.
 */
public class KeyType extends CodedEnum {

    public static final KeyType TYPE_NONE = new KeyType(0, "");
    public static final KeyType TYPE_ONE = new KeyType(1, PathParser.j(""));
    public static final KeyType TYPE_TWO = new KeyType(2, ExactDouble.j(""));

    private KeyType(int code, String description) {
        super(code, description);
    }

    public static KeyType forCode(int code) {
        if (0 == code) {
            return KeyType.TYPE_NONE;
        }
        if (1 == code) {
            return KeyType.TYPE_ONE;
        }
        if (2 == code) {
            return KeyType.TYPE_TWO;
        }
        return new KeyType(code, ExactDouble.j(""));
    }
}

package unnamed;

public class Variant extends CodedEnum {
    public static final Variant FIFTH;
    public static final Variant SECOND;
    public static final Variant THIRD;
    public static final Variant EIGHTH;
    public static final Variant FIRST;
    public static final Variant SIXTH;
    public static final Variant FOURTH;
    public static final Variant SEVENTH;

    private Variant(String[] codes, String displayString) {
        super(codes, displayString);
    }

    public static Variant fromName(final String name) {
        if (matches(name,
                XmlMetadataUtil.decode(""))) {
            return FIRST;
        } else if (matches(name,
                TextDecoder.decode(""))) {
            return SECOND;
        } else if (matches(name, XmlMetadataUtil.decode(""))) {
            return THIRD;
        } else if (matches(name, TextDecoder.decode(""))) {
            return FOURTH;
        } else if (matches(name, XmlMetadataUtil.decode(""))) {
            return FIFTH;
        } else if (matches(name, TextDecoder.decode(""))) {
            return SIXTH;
        } else if (matches(name, XmlMetadataUtil.decode(""))) {
            return SEVENTH;
        } else if (matches(name, TextDecoder.decode(""))) {
            return EIGHTH;
        }

        return new Variant(name,
                XmlMetadataUtil.decode(""));
    }


    static {
        FIRST = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
        SECOND = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
        THIRD = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
        FOURTH = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
        FIFTH = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
        SIXTH = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
        SEVENTH = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
        EIGHTH = new Variant(TextDecoder.decode(""), XmlMetadataUtil.decode(""));
    }

    private Variant(final String name, final String displayName) {
        super(name, displayName);
    }
}

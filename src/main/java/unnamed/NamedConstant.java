package unnamed;

public class NamedConstant extends CodedEnum {
    
    public static final NamedConstant CONSTANT_1 = new NamedConstant(SeparatorTextLookup.decode(""),
            IntRegion.unscrambleString(""));
    public static final NamedConstant CONSTANT_2 = new NamedConstant(SeparatorTextLookup.decode(""),
            IntRegion.unscrambleString(""));
    public static final NamedConstant CONSTANT_3 = new NamedConstant(SeparatorTextLookup.decode(""),
            IntRegion.unscrambleString(""));
    public static final NamedConstant CONSTANT_4 = new NamedConstant(SeparatorTextLookup.decode(""),
            IntRegion.unscrambleString(""));
    public static final NamedConstant CONSTANT_5 = new NamedConstant(SeparatorTextLookup.decode(""),
            IntRegion.unscrambleString(""));

    /**
     * Returns the constant matching the given name, or a new constant for an
     * unknown name.
     * 
     * @param name
     *            the constant name
     * @return the matching or a new object
     */
    public static NamedConstant fromName(String name) {
        if (matches(name, SeparatorTextLookup.decode(""))) {
            return CONSTANT_1;
        }
        if (matches(name, IntRegion.unscrambleString(""))) {
            return CONSTANT_2;
        }
        if (matches(name, SeparatorTextLookup.decode(""))) {
            return CONSTANT_3;
        }
        if (matches(name, IntRegion.unscrambleString(""))) {
            return CONSTANT_4;
        }
        if (matches(name, SeparatorTextLookup.decode(""))) {
            return CONSTANT_5;
        }
        return new NamedConstant(name, IntRegion.unscrambleString(""));
    }

    /**
     * Constructor to build a constant with a specific name and description
     * 
     * @param name
     *            the constant name
     * @param desc
     *            the constant description
     */
    private NamedConstant(String name, String desc) {
        super(name, desc);
    }
    
    
    /**
     * Constructor to build a constant with specific aliases and a certain
     * description
     * 
     * @param aliases
     *            the constant aliases
     * @param desc
     *            the constant description
     */
    private NamedConstant(String[] aliases, String desc) {
        super(aliases, desc);
    }

}

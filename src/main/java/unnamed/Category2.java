package unnamed;

/**
 * An extensible enum of categories.
 */
public class Category2 extends CodedEnum {

    private Category2(
        final String code,
        final String displayString) {
        super(code,displayString);
    }

    private Category2(
        final String[] codes,
        final String displayString) {
        super(codes,displayString);
    }
        
    public static Category2 fromName(final String name){

        if(matches(name,DisplayStrings.decode("")))
            return DEFAULT;
        if(matches(name,StringLookupF.lookup("")))
            return ALTERNATE;
        if(matches(name,DisplayStrings.decode("")))
            return LEGACY;
        if(matches(name,StringLookupF.lookup("")))
            return EXTENDED;

        return new Category2(name, DisplayStrings.decode(""));
    }


    public static final Category2 DEFAULT = new Category2(
        StringLookupF.lookup(""), DisplayStrings.decode(""));

    public static final Category2 ALTERNATE = new Category2(
            StringLookupF.lookup(""), DisplayStrings.decode(""));

    public static final Category2 LEGACY = new Category2(
            StringLookupF.lookup(""), DisplayStrings.decode(""));

    public static final Category2 EXTENDED = new Category2(
            StringLookupF.lookup(""), DisplayStrings.decode(""));

}

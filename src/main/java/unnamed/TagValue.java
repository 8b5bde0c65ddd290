package unnamed;

public class TagValue extends CodedEnum{
    /** The tag value 1. */
    public static final TagValue
            FIRST = new TagValue (1, Utf8Transcoder.reverseXorString (""));

    /** The tag value 65535, also returned for -1. */
    public static final TagValue
            LAST = new TagValue(65535, Spline2.xorDecode (""));

    /** Does a lookup for the specified value.*/
    public static TagValue valueOf (int v){
        if (v == 1)
            return FIRST;
        else if (v == -1)
            return LAST;
        else
            return new TagValue (v,
                    Spline2.xorDecode (""));
    }

    /** Constructs a new type value. */
    private TagValue (int v, String s){
        super (v, s);
    }
}

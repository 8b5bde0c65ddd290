/*
 * Defines shared constants for the codes 0 to 4, 9 to 15, 17 to 24 and 255, each pairing a number
 * with a name string passed to CodedEnum. fromCode maps a number to its constant and builds a
 * fresh instance for any other code, so identity comparison with == holds only for these listed
 * codes. The private constructor means every instance comes either from these constants or from
 * that fallback.
 */
package unnamed;

/**
 * A fixed set of numbered value types; {@link #fromCode(int)} returns the shared
 * instance for a known code and a new instance otherwise.
 */
public class ValueType extends CodedEnum
{
    /**
     * Name strings come from two helpers that alternate from one constant to the next.
     */
    public static final ValueType TYPE_0 = new ValueType(0, RandomPicker.unscramble(""));
    public static final ValueType TYPE_1 = new ValueType(1, StringLookupF.decode(""));
    public static final ValueType TYPE_2 = new ValueType(2, RandomPicker.unscramble(""));
    public static final ValueType TYPE_3 = new ValueType(3, StringLookupF.decode(""));
    public static final ValueType TYPE_4 = new ValueType(4, RandomPicker.unscramble(""));
    public static final ValueType TYPE_9 = new ValueType(9, StringLookupF.decode(""));
    public static final ValueType TYPE_10 = new ValueType(10, RandomPicker.unscramble(""));
    public static final ValueType TYPE_11 = new ValueType(11, StringLookupF.decode(""));
    public static final ValueType TYPE_12 = new ValueType(12, RandomPicker.unscramble(""));
    public static final ValueType TYPE_13 = new ValueType(13, StringLookupF.decode(""));

    /**
     * Codes 5 to 8 and 16 have no constant and go through the fallback in fromCode.
     */
    public static final ValueType TYPE_14 = new ValueType(14, RandomPicker.unscramble(""));
    public static final ValueType TYPE_15 = new ValueType(15, StringLookupF.decode(""));
    public static final ValueType TYPE_17 = new ValueType(17, RandomPicker.unscramble(""));
    public static final ValueType TYPE_18 = new ValueType(18, StringLookupF.decode(""));
    public static final ValueType TYPE_19 = new ValueType(19, RandomPicker.unscramble(""));
    public static final ValueType TYPE_20 = new ValueType(20, StringLookupF.decode(""));
    public static final ValueType TYPE_21 = new ValueType(21, RandomPicker.unscramble(""));
    public static final ValueType TYPE_22 = new ValueType(22, StringLookupF.decode(""));
    public static final ValueType TYPE_23 = new ValueType(23, RandomPicker.unscramble(""));
    public static final ValueType TYPE_24 = new ValueType(24, StringLookupF.decode(""));

    /**
     * The one code above 24 with a shared instance.
     */
    public static final ValueType TYPE_255 = new ValueType(255, RandomPicker.unscramble(""));

    /**
     * Private, so instances are created only by the constants and by the fallback in fromCode; tag
     * and identifier go straight to CodedEnum.
     */
    private ValueType(int tag, String identifier)
    {
        super(tag, identifier);
    }

    /**
     * Tests each known code in turn. An unknown code such as 16 gets a new instance on every call,
     * so fromCode(16) == fromCode(16) is false, while fromCode(3) always returns TYPE_3.
     */
    public static ValueType fromCode(int typeCode)
    {
        if (typeCode == 0)
            return TYPE_0;
        else if (typeCode == 1)
            return TYPE_1;
        else if (typeCode == 2)
            return TYPE_2;
        else if (typeCode == 3)
            return TYPE_3;
        else if (typeCode == 4)
            return TYPE_4;
        else if (typeCode == 9)
            return TYPE_9;
        else if (typeCode == 10)
            return TYPE_10;
        else if (typeCode == 11)
            return TYPE_11;
        else if (typeCode == 12)
            return TYPE_12;
        else if (typeCode == 13)
            return TYPE_13;
        else if (typeCode == 14)
            return TYPE_14;
        else if (typeCode == 15)
            return TYPE_15;
        else if (typeCode == 17)
            return TYPE_17;
        else if (typeCode == 18)
            return TYPE_18;
        else if (typeCode == 19)
            return TYPE_19;
        else if (typeCode == 20)
            return TYPE_20;
        else if (typeCode == 21)
            return TYPE_21;
        else if (typeCode == 22)
            return TYPE_22;
        else if (typeCode == 23)
            return TYPE_23;
        else if (typeCode == 24)
            return TYPE_24;
        else if (typeCode == 255)
            return TYPE_255;
        else
            return new ValueType(typeCode, StringLookupF.decode(""));
    }
}

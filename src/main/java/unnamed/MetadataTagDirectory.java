/*
 * Gives typed access to tag values kept by BaseProfile, where each tag is addressed by a key
 * object obtained by registering a numeric code and a name in the shared NameTable NAMES. The has
 * methods test presence through hasValue. The get methods return the stored value as an int, int
 * array or byte array, and a few pass it on to the fromCode, fromCodes or forValue factory of a
 * small value type. The constructor hands NAMES to the superclass so every instance resolves the
 * same keys.
 */
package unnamed;

public class MetadataTagDirectory
        extends BaseProfile
{
    private static final long SERIAL_VERSION = 4059509303945039494L;
    
    /**
     * These keys are final without initializers, and each gets its value once, in the static block
     * at the end of the class.
     */
    public static final Object TAG_7;
    public static final Object TAG_3;
    public static final Object TAG_544;
    public static final Object TAG_513;
    public static final Object TAG_33;
    public static final Object TAG_526;
    public static final Object TAG_9;
    public static final Object TAG_57;
    public static final Object TAG_2;
    public static final Object TAG_528_ALT;
    public static final Object TAG_528;
    public static final Object TAG_31;
    public static final Object TAG_512;
    public static final Object TAG_525;
    public static final Object TAG_531;
    public static final Object TAG_4;
    public static final Object TAG_25;
    public static final Object TAG_29;
    public static final Object TAG_13;
    /**
     * Initialized where it is declared, ahead of the static block below, because static
     * initializers run in textual order. The register calls need this table to exist, so the block
     * has to stay after this line.
     */
    public static final NameTable NAMES = NameTable.intern(com.drew.metadata.nUl.j(""));
    public static final Object TAG_532;
    public static final Object TAG_8;
    public static final Object TAG_527;
    public static final Object TAG_530;
    public static final Object TAG_56;
    public static final Object TAG_529;
    public static final Object TAG_20;
    public static final Object TAG_32;

    /**
     * Callers can test presence here before reading tag 25 through getValueKind.
     */
    public boolean hasTag25()
    {
        return hasValue(TAG_25);
    }
    
    /**
     * Reads tag 8 as a single int and turns it into a SpaceKind.
     */
    public SpaceKind getSpaceKind()
    {
        int code = getIntValue(TAG_8);
        return SpaceKind.fromCode(code);
    }
    
    public int getTag4()
    {
        return getIntValue(TAG_4);
    }

    public boolean hasTag2()
    {
        return hasValue(TAG_2);
    }

    public int[] getTag525()
    {
        return getIntArray(TAG_525);
    }

    public int[] getTag513()
    {
        return getIntArray(TAG_513);
    }

    public boolean hasTag9()
    {
        return hasValue(TAG_9);
    }

    public boolean hasTag8()
    {
        return hasValue(TAG_8);
    }

    /**
     * Tag 32 is read as an array, and the whole array decides the SegmentKind.
     */
    public SegmentKind getSegmentKind()
    {
        int[] segmentCodes = getIntArray(TAG_32);
        return SegmentKind.fromCodes(segmentCodes);
    }

    public boolean hasTag13()
    {
        return hasValue(TAG_13);
    }

    public boolean hasTag3()
    {
        return hasValue(TAG_3);
    }

    public boolean hasTag526()
    {
        return hasValue(TAG_526);
    }

    public boolean hasTag530()
    {
        return hasValue(TAG_530);
    }

    /**
     * Returns the raw bytes of tag 544 rather than numbers.
     */
    public byte[] getTag544()
    {
        return getByteArray(TAG_544);
    }

    public int[] getTag529()
    {
        return getIntArray(TAG_529);
    }

    public boolean hasTag531()
    {
        return hasValue(TAG_531);
    }

    public boolean hasTag532()
    {
        return hasValue(TAG_532);
    }
    
    public boolean hasTag56()
    {
        return hasValue(TAG_56);
    }
    
    public int[] getTag56()
    {
        return getIntArray(TAG_56);
    }

    public boolean hasTag4()
    {
        return hasValue(TAG_4);
    }

    public boolean hasTag525()
    {
        return hasValue(TAG_525);
    }

    public int[] getTag531()
    {
        return getIntArray(TAG_531);
    }

    public boolean hasTag57()
    {
        return hasValue(TAG_57);
    }
    
    /**
     * Reads tag 13 as one int and maps it through ColorModelType.forValue.
     */
    public ColorModelType getColorModelType()
    {
        int code = getIntValue(TAG_13);
        return ColorModelType.forValue(code);
    }
    
    public boolean hasTag513()
    {
        return hasValue(TAG_513);
    }

    public int[] getTag57()
    {
        return getIntArray(TAG_57);
    }

    public boolean hasTag20()
    {
        return hasValue(TAG_20);
    }

    public boolean hasTag512()
    {
        return hasValue(TAG_512);
    }

    public boolean hasTag528()
    {
        return hasValue(TAG_528);
    }

    public int[] getTag512()
    {
        return getIntArray(TAG_512);
    }

    public boolean hasTag544()
    {
        return hasValue(TAG_544);
    }

    public boolean hasTag33()
    {
        return hasValue(TAG_33);
    }

    public boolean hasTag529()
    {
        return hasValue(TAG_529);
    }

    public boolean hasTag31()
    {
        return hasValue(TAG_31);
    }

    public int[] getTag2()
    {
        return getIntArray(TAG_2);
    }

    public int[] getTag532()
    {
        return getIntArray(TAG_532);
    }

    public int[] getTag526()
    {
        return getIntArray(TAG_526);
    }

    public boolean hasTag32()
    {
        return hasValue(TAG_32);
    }

    public int[] getTag527()
    {
        return getIntArray(TAG_527);
    }

    public boolean hasTag29()
    {
        return hasValue(TAG_29);
    }

    public int[] getTag528()
    {
        return getIntArray(TAG_528);
    }

    /**
     * Tag 7, like tag 544, comes back as raw bytes.
     */
    public byte[] getTag7()
    {
        return getByteArray(TAG_7);
    }

    public int getTag3()
    {
        return getIntValue(TAG_3);
    }

    public int[] getTag530()
    {
        return getIntArray(TAG_530);
    }

    /**
     * Tag 25 is read as a single int and converted by ValueKind.fromCode.
     */
    public ValueKind getValueKind()
    {
        int code = getIntValue(TAG_25);
        return ValueKind.fromCode(code);
    }

    /**
     * As with the other array-based kinds, the whole int array of tag 9 goes to the factory.
     */
    public Tag9Kind getTag9Kind()
    {
        int[] ia = getIntArray(TAG_9);
        return Tag9Kind.fromCodes(ia);
    }

    public int getTag29()
    {
        return getIntValue(TAG_29);
    }

    public int[] getTag528Alt()
    {
        return getIntArray(TAG_528_ALT);
    }

    public Tag31Value getTag31Obj()
    {
        int[] ia = getIntArray(TAG_31);
        return Tag31Value.fromCodes(ia);
    }

    public boolean hasTag528Alt()
    {
        return hasValue(TAG_528_ALT);
    }

    /**
     * All instances share the one NAMES table, so each of them knows the tags registered in the
     * static block.
     */
    public MetadataTagDirectory()
    {
        super(NAMES);
    }

    public Tag33Value getTag33Obj()
    {
        int[] ia = getIntArray(TAG_33);
        return Tag33Value.fromCodes(ia);
    }

    public boolean hasTag7()
    {
        return hasValue(TAG_7);
    }

    public boolean hasTag527()
    {
        return hasValue(TAG_527);
    }

    /**
     * Tag 20 is read as one int, unlike tags 31 and 33, whose objects are built from arrays.
     */
    public Tag20Value getTag20Obj()
    {
        int i = getIntValue(TAG_20);
        return Tag20Value.fromCode(i);
    }

    static
    {
        // Registers all 27 keys in ascending code order, each with a name from a decoder call. The
        // returned object is what the accessors pass to the BaseProfile lookups.
        TAG_2            = NAMES.register(2, FourierTransform.decodeString(""));
        TAG_3            = NAMES.register(3, com.drew.metadata.nUl.j(""));
        TAG_4            = NAMES.register(4, FourierTransform.decodeString(""));
        TAG_7            = NAMES.register(7, com.drew.metadata.nUl.j(""));
        TAG_8            = NAMES.register(8, FourierTransform.decodeString(""));
        TAG_9            = NAMES.register(9, com.drew.metadata.nUl.j(""));
        TAG_13           = NAMES.register(13, FourierTransform.decodeString(""));
        TAG_20           = NAMES.register(20, com.drew.metadata.nUl.j(""));
        TAG_25           = NAMES.register(25, FourierTransform.decodeString(""));
        TAG_29           = NAMES.register(29, com.drew.metadata.nUl.j(""));
        TAG_31           = NAMES.register(31, FourierTransform.decodeString(""));
        TAG_32           = NAMES.register(32, com.drew.metadata.nUl.j(""));
        TAG_33           = NAMES.register(33, FourierTransform.decodeString(""));
        TAG_56           = NAMES.register(56, com.drew.metadata.nUl.j(""));
        TAG_57           = NAMES.register(57, FourierTransform.decodeString(""));
        TAG_512          = NAMES.register(512, com.drew.metadata.nUl.j(""));
        TAG_513          = NAMES.register(513, FourierTransform.decodeString(""));
        TAG_525          = NAMES.register(525, com.drew.metadata.nUl.j(""));
        TAG_526          = NAMES.register(526, FourierTransform.decodeString(""));
        TAG_527          = NAMES.register(527, com.drew.metadata.nUl.j(""));
        TAG_528          = NAMES.register(528, FourierTransform.decodeString(""));
        TAG_528_ALT      = NAMES.register(528, com.drew.metadata.nUl.j(""));
        TAG_529          = NAMES.register(529, FourierTransform.decodeString(""));
        TAG_530          = NAMES.register(530, com.drew.metadata.nUl.j(""));
        TAG_531          = NAMES.register(531, FourierTransform.decodeString(""));
        TAG_532          = NAMES.register(532, com.drew.metadata.nUl.j(""));
        TAG_544          = NAMES.register(544, FourierTransform.decodeString(""));
    }
}

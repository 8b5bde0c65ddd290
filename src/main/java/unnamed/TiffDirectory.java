/*
 * A tag profile whose known tags are registered in one shared NameTable, TAGS, which the
 * constructor hands to BaseProfile; each accessor passes its tag key to containsTag, getIntTag or
 * getIntArrayTag.
 */
package unnamed;

/**
 * A class for tiffdirectories.
 *
 */
public class TiffDirectory extends BaseProfile {
    private static final long serialVersionUID = 3029403930493230394L;

    public TiffDirectory() {
        super(TAGS);
    }

    /**
     * The has methods let callers test whether a tag is present without reading its value.
     */
    public boolean hasOrientation() {
        return containsTag(ORIENTATION);
    }
    public boolean hasImageHeight() {
        return containsTag(IMAGE_HEIGHT);
    }
    public boolean hasBitsPerSample() {
        return containsTag(BITS_PER_SAMPLE);
    }
    public boolean hasPrivateTagB() {
        return containsTag(PRIVATE_TAG_B);
    }
    public boolean hasImageWidth() {
        return containsTag(IMAGE_WIDTH);
    }
    public boolean hasPrivateTagA() {
        return containsTag(PRIVATE_TAG_A);
    }
    public int getOrientation() {
        return getIntTag(ORIENTATION);
    }
    public int getImageHeight() {
        return getIntTag(IMAGE_HEIGHT);
    }
    public int getBitsPerSample() {
        return getIntTag(BITS_PER_SAMPLE);
    }
    public int getImageWidth() {
        return getIntTag(IMAGE_WIDTH);
    }
    /**
     * The two tags registered under 45099 and 45100 are read as int arrays; the others as single
     * ints.
     */
    public int[] getPrivateTagBValues() {
        return getIntArrayTag(PRIVATE_TAG_B);
    }
    public int[] getPrivateTagAValues() {
        return getIntArrayTag(PRIVATE_TAG_A);
    }

    /**
     * Must stay above the register calls: static fields initialise in textual order, so a register
     * placed before it would run while TAGS is still null.
     */
    public static final NameTable TAGS = NameTable.intern(GrayFilter.j(""));
    public static final Object IMAGE_WIDTH           = TAGS.register(0, SerialProxy.j(""));
    public static final Object IMAGE_HEIGHT          = TAGS.register(1, GrayFilter.j(""));
    public static final Object ORIENTATION           = TAGS.register(4, SerialProxy.j(""));
    public static final Object BITS_PER_SAMPLE       = TAGS.register(5, GrayFilter.j(""));
    public static final Object PRIVATE_TAG_A         = TAGS.register(45099, SerialProxy.j(""));
    public static final Object PRIVATE_TAG_B         = TAGS.register(45100, GrayFilter.j(""));
}

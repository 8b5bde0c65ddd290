package unnamed;

/**
 * <p> Orientation type. </p>
 *
 */
public class Orientation
    extends CodedEnum
{
    public static final Orientation NORMAL = new Orientation(1, com.drew.imaging.png.prn.j(""));

    public static final Orientation MIRRORED = new Orientation(2, "");

    public static final Orientation UNDEFINED = new Orientation(-1, ImageExporter.decodeString(""));

    /**
     * Private constructor.
     *
     * @param value The orientation value.
     */
    private Orientation(int value, String label)
    {
        super(value, label);
    }

    private Orientation(int[] ints, String label)
    {
        super(ints, label);
    }

    /**
     * Returns the type for the given orientation value
     *
     * @param orientationValue the orientation value to check.
     * @return the orientation type.
     */
    public static Orientation fromValue(int orientationValue)
    {
        if (matches(orientationValue, 1))
        {
            return NORMAL;
        }
        else if (matches(orientationValue, 2))
        {
            return MIRRORED;
        }
        else if (matches(orientationValue, -1))
        {
            return UNDEFINED;
        }
        else
        {
            return new Orientation(orientationValue, ImageExporter.decodeString(""));
        }

    }
}

/*
 * Checks and scans byte arrays as two-byte units in the byte order chosen at construction. A zero
 * unit acts as a terminator, and a unit whose selected byte is 0xd8 or higher must be followed by
 * one whose selected byte is at least 0xdc. validateSegments answers yes or no, while
 * findSegmentEnd reports where the terminated run ends and throws on malformed input.
 */
package unnamed;

public abstract class Utf16Validator extends BaseValidator
{
    public static final int LITTLE_ENDIAN = 1;
    public static final int BIG_ENDIAN = 0;
    public int byteOrder = 0;

    public boolean validateSegments(byte value[], int index, boolean ignoreTrailing, boolean ignorePadded) throws DecodingException
    {
        int seg;

        while (index != value.length)
        {

            // A single leftover byte cannot form a unit, so an odd remaining length fails.
            if (index >= value.length - 1)//run off the end
                return false;

            int b1 = value[index++] & 0xff;
            int b2 = value[index++] & 0xff;

            // Only the high-order byte of the unit is examined: b1 in big-endian order, b2
            // otherwise.
            seg = byteOrder == BIG_ENDIAN ? b1 : b2;

            if (b1 == 0 && b2 == 0)
                return ignoreTrailing;//return whether or not we allow trailing zeros

            if (seg >= 0xd8)//surrogate range
            {
                if (seg >= 0xdc)//a low surrogate may not come first
                {
                    return false;
                }

                if (index >= value.length - 1)//we ran off the end
                    return false;
                b1 = value[index++] & 0xff;
                b2 = value[index++] & 0xff;
                int suffix = byteOrder == BIG_ENDIAN ? b1 : b2;
                if (suffix < 0xdc)
                    return false;

            }

        }

        // Reaching the exact end with no zero unit gives the inverse of ignorePadded; for example,
        // big-endian {0x00, 0x41} returns true when ignorePadded is false.
        return !ignorePadded;


    }

    public int findSegmentEnd(byte value[], int index, boolean continueOnTrailingBytes) throws DecodingException
    {
        int seg;

        while (index != value.length)
        {

            if (index >= value.length - 1)//we ran off the end
            {
                throw new DecodingException(UnitConverter.decodeString(""));
            }
            int b1 = value[index++] & 0xff;
            int b2 = value[index++] & 0xff;

            seg = byteOrder == BIG_ENDIAN ? b1 : b2;

            // With continueOnTrailingBytes the result is just past the two zero bytes, otherwise
            // it points at them. For big-endian {0x41, 0x00, 0x00, 0x00} that is 4 or 2.
            if (b1 == 0 && b2 == 0)
                return continueOnTrailingBytes ? index : index - 2;//found the terminator

            // Unlike validateSegments, a unit at 0xdc or above is not rejected here; it is simply
            // paired with the next unit.
            if (seg >= 0xd8)//surrogate range
            {

                if (index >= value.length - 1)//we ran off the end
                    throw new DecodingException(ErrorStrings.decodeString(""));
                b1 = value[index++] & 0xff;
                b2 = value[index++] & 0xff;
                int suffix = byteOrder == BIG_ENDIAN ? b1 : b2;
                if (suffix < 0xdc)
                    throw new DecodingException(UnitConverter.decodeString(""));

            }

        }

        return value.length;

    }

    public Utf16Validator(int byteOrder)
    {
        super(null);
        this.byteOrder = byteOrder;
    }
}

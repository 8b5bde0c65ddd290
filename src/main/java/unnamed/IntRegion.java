/*
 * Stores an inclusive rectangle with int x bounds and short y bounds. It can be built from four
 * values, from a "low:high" text whose halves Bounds3 parses, or from a Policy. toPairString
 * writes the colon form back, and the array helpers convert to and from Policy one element at a
 * time.
 */
package unnamed;

/**
 * Represents a range on an x/y axis.  x being integer, y being short.
 */
public class IntRegion implements Comparable<IntRegion>
{

    private int minX;
    private int maxX;
    private short minY;
    private short maxY;

    public static String unscrambleString(Object obj)
    {
        // XOR-decodes the characters from the end, alternating between two keys
        String str = null;
        int ch = ((2 ^ 5) << 4) ^ (2 << 1);
        int secondKey = (5 << 3) ^ (3 ^ 5);
        int scrambleKey;
        int lastIdx = (str = (String) obj).length();
        char[] stringArray = new char[lastIdx];
        int pos = --lastIdx;
        scrambleKey = (((3 ^ 5) << 4) ^ ((3 ^ 5) << 1));
        // The last character always takes scrambleKey, whatever the length, and the two breaks end
        // the loop once index 0 has been written.
        do
        {
            if (pos < 0)
            {
                break;
            }
            stringArray[pos] = (char) (str.charAt(pos--) ^ scrambleKey);
            if (pos < 0)
            {
                break;
            }
            stringArray[pos] = (char) (str.charAt(pos--) ^ secondKey);
        } while (pos >= 0);
        return new String(stringArray);
    }

    public void setMaxY(short maxY)
    {
        this.maxY = maxY;
    }

    public boolean equalsRegion(IntRegion o)
    {
        return compareTo(o) == 0;
    }

    /**
     * Splits at the first ':'; text without a colon makes substring(0, -1) throw
     * StringIndexOutOfBoundsException.
     */
    public IntRegion(String regionSpec)
    {
        // lower and upper bound separated by ':'
        Bounds3 lowerBound = new Bounds3(regionSpec.substring(0, regionSpec.indexOf(":")));
        Bounds3 upperBound = new Bounds3(regionSpec.substring(regionSpec.indexOf(":") + 1));

        this.minX = lowerBound.getX();
        this.minY = lowerBound.getY();
        this.maxX = upperBound.getX();
        this.maxY = upperBound.getY();
    }

    private static IntRegion fromLegacy(Policy policy)
    {
        // The casts narrow Policy's y bounds to short.
        return new IntRegion(policy.getMinX(), (short) policy.getMinY(), policy.getMaxX(), (short) policy.getMaxY());
    }

    @Override
    public int compareTo(IntRegion o)
    {
        // Returns 0 only when all four bounds match, -1 when every bound is at least the other's,
        // and 1 otherwise. For example, (2,2,5,5) against (1,1,4,4) gives -1; the reverse gives 1,
        // as does any mixed case.
        if (getMinX() == o.getMinX() && getMinY() == o.getMinY() && getMaxX() == o.getMaxX() && getMaxY() == o.getMaxY())
        {
            return 0;
        }
        if (getMinX() >= o.getMinX() && getMinY() >= o.getMinY() && getMaxX() >= o.getMaxX() && getMaxY() >= o.getMaxY())
        {
            return -1;
        }
        return 1;
    }

    public void setMinY(short minY)
    {
        this.minY = minY;
    }

    public void setMaxX(int maxX)
    {
        this.maxX = maxX;
    }

    public static Policy[] toLegacyArray(IntRegion[] regions)
    {
        int num = regions.length;
        // An empty input yields a new empty array; a null input throws NullPointerException when
        // its length is read.
        if (num < 1)
        {
            return new Policy[0];
        }
        Policy[] newRegions = new Policy[num];
        for (int j = 0; j != num; j++)
        {
            newRegions[j] = IntRegion.toLegacy(regions[j]);
        }
        return newRegions;
    }

    public int area()
    {
        // Bounds are inclusive, so minX 0, maxX 9, minY 0, maxY 4 gives 10 * 5 = 50 cells,
        // computed in int arithmetic.
        return (maxX - minX + 1) * (maxY - minY + 1);
    }

    public int getMinX()
    {
        return minX;
    }

    public boolean contains(int x, short y)
    {
        // All four comparisons are inclusive, so points on the edges count as inside.
        if (minX <= x && maxX >= x && minY <= y && maxY >= y)
        {
            return true;
        }
        return false;
    }

    public short getMinY()
    {
        return minY;
    }

    public int getMaxX()
    {
        return maxX;
    }

    public String toPairString()
    {
        Bounds3 b_min = new Bounds3(minX, minY);
        Bounds3 b_max = new Bounds3(maxX, maxY);
        // Uses the ':' separator that the String constructor splits on.
        String str = b_min.toText() + ":" + b_max.toText();
        return str;
    }

    public static Policy toLegacy(IntRegion region)
    {
        // Policy takes minX, maxX, minY, maxY, unlike this class's minX, minY, maxX, maxY order.
        return new Policy(region.getMinX(), region.getMaxX(), region.getMinY(), region.getMaxY());
    }

    public short getMaxY()
    {
        return maxY;
    }

    public IntRegion(int minX, short minY, int maxX, short maxY)
    {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public static IntRegion[] fromLegacyArray(Policy[] regions)
    {
        int num = regions.length;
        if (num < 1)
        {
            return new IntRegion[0];
        }
        IntRegion[] newRegions = new IntRegion[num];
        for (int j = 0; j != num; j++)
        {
            newRegions[j] = IntRegion.fromLegacy(regions[j]);
        }
        return newRegions;
    }

    public IntRegion()
    {
    }

    public void setMinX(int minX)
    {
        this.minX = minX;
    }
}

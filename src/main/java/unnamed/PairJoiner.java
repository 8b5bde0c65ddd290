/*
 * A shared single instance, with id 11 and arity 2, that joins two strings with a fixed separator
 * between them.
 */
package unnamed;

public final class PairJoiner extends SingleByteValue
{
    public static final byte SEPARATOR_ID = 11;
    public static final SingleByteValue INSTANCE = new PairJoiner();

    @Override
    public String join(String[] list)
    {
        StringBuffer result = new StringBuffer();
        // Only the first two elements are used. Extra ones are ignored, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String first = list[0];
        result.append(first);
        result.append(Tag2.decode(""));
        String second = list[1];
        result.append(second);
        return result.toString();
    }

    @Override
    public byte value()
    {
        return SEPARATOR_ID;
    }

    @Override
    public int getArity()
    {
        return 2;
    }

    private PairJoiner()
    {
    }
}

package unnamed;

/**
 * A record without contents.
 */
public final class UnknownTag
    extends AbstractRecord
{
    /** Tag type code for {@link UnknownTag}s. */
    public static final short TAG_TYPE = 0x0086;

    /**
     * Creates a new instance of this class, with default values.
     */
    public UnknownTag()
    {
        super();
    }

    /**
     * Creates a new instance of this class from the given DataInput.
     *
     * @param in the DataInput to read from
     */
    public UnknownTag(DataInput in)
    {
        super();
        // Do nothing
    }

    @Override
    public int getCount()
    {
        return 0;
    }

    @Override
    public short getTagType()
    {
        return TAG_TYPE;
    }

    @Override
    public String toString()
    {
        final StringBuffer buf = new StringBuffer();

        buf.append(com.drew.lang.con.j(""));
        buf.append(SuffixDecoder.decodeString(""));

        return buf.toString();
    }

    @Override
    public void writeTo(DataWriter out)
    {
        // Do nothing
    }
}

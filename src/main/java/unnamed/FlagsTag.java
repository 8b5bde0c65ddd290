package unnamed;

/**
 * A record holding a bit mask of three flags.
 */
public final class FlagsTag
    extends AbstractRecord
{
    /** Tag type code for {@link FlagsTag}s. */
    public static final short TAG_TYPE = 0x101A;

    private static final BitField FLAG_FIRST = IntInstanceCache.getInstance(0x01);
    private static final BitField FLAG_SECOND = IntInstanceCache.getInstance(0x02);
    private static final BitField FLAG_THIRD = IntInstanceCache.getInstance(0x04);

    private short flags;

    /**
     * Creates a new instance of this class, with default values.
     */
    public FlagsTag()
    {
        super();
    }

    /**
     * Creates a new instance of this class from the given DataInput.
     *
     * @param in the DataInput to read from
     */
    public FlagsTag(DataInput in)
    {
        super();
        flags = in.readShort();
    }

    @Override
    public int getCount()
    {
        return 2;
    }

    @Override
    public short getTagType()
    {
        return TAG_TYPE;
    }

    /**
     * Returns the flags bit mask for this flags tag.
     *
     * @return the flags bit mask for this flags tag.
     */
    public short getFlags()
    {
        return flags;
    }

    /**
     * Returns the first flag for this flags tag.
     *
     * @return the first flag for this flags tag.
     */
    public boolean isFirst()
    {
        return FLAG_FIRST.anyBitSet(flags);
    }

    /**
     * Returns the second flag for this flags tag.
     *
     * @return the second flag for this flags tag.
     */
    public boolean isSecond()
    {
        return FLAG_SECOND.anyBitSet(flags);
    }

    /**
     * Returns the third flag for this flags tag.
     *
     * @return the third flag for this flags tag.
     */
    public boolean isThird()
    {
        return FLAG_THIRD.anyBitSet(flags);
    }

    /**
     * Sets the bit mask of this flags tag.
     *
     * @param flags the bit mask of this flags tag.
     */
    public void setFlags(short flags)
    {
        this.flags = flags;
    }

    /**
     * Sets the first flag of this flags tag.
     *
     * @param flag the first flag of this flags tag.
     */
    public void setFirst(boolean flag)
    {
        this.flags = FLAG_FIRST.conditionalShort(this.flags, flag);
    }

    /**
     * Sets the second flag of this flags tag.
     *
     * @param flag the second flag of this flags tag.
     */
    public void setSecond(boolean flag)
    {
        this.flags = FLAG_SECOND.conditionalShort(this.flags, flag);
    }

    /**
     * Sets the third flag of this flags tag.
     *
     * @param flag the third flag of this flags tag.
     */
    public void setThird(boolean flag)
    {
        this.flags = FLAG_THIRD.conditionalShort(this.flags, flag);
    }

    /**
     * Returns a copy of this flags tag.
     *
     * @return a copy of this flags tag.
     * @see Object#clone()
     */
    @Override
    public Object clone()
    {
        FlagsTag clone = new FlagsTag();
        clone.flags = this.flags;
        return clone;
    }

    @Override
    public String toString()
    {
        final StringBuffer buf = new StringBuffer();

        buf.append(ConversionException.j(""));
        buf.append(RecordText.decodeString("")).append(ConversionException.j(""))
            .append(HexFormat.format(getFlags())).append(RecordText.decodeString("")).append(getFlags()).append(ConversionException.j(""));

        buf.append(System.getProperty(RecordText.decodeString("")));
        buf.append(ConversionException.j("")).append(isFirst()).append('\n');
        buf.append(RecordText.decodeString("")).append(isSecond()).append('\n');
        buf.append(ConversionException.j("")).append(isThird()).append('\n');
        buf.append(RecordText.decodeString(""));

        return buf.toString();
    }

    @Override
    public void writeTo(DataWriter out)
    {
        out.writeShort(flags);
    }
}

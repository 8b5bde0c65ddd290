package unnamed;

public abstract class AbstractMetadataItem implements ItemFilter
{
    private final RelOp source;

    public final boolean matchesFlag(boolean flag)
    {
        return source.test(flag);
    }

    public final boolean matchesCode(int code)
    {
        return source.test(code);
    }

    /** Provides a textual description of this element. */
    public abstract String describe();

    public final int getCode()
    {
        return source.getCode();
    }

    /** Provides a textual description of this element. */
    @Override
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(getClass().getName()).append(DebugDump.unmaskString(""));
        buffer.append(source.getSymbol());
        buffer.append(describe());
        buffer.append(com.drew.metadata.aUx.j(""));

        return buffer.toString();
    }

    /**
     * Constructs an item that responds to the test specified by
     * the given source.
     */
    public AbstractMetadataItem(RelOp source)
    {
        this.source = source;
    }
}

/*
 * Keeps a target session, a name and a level, and applies them to a section by creating a handle
 * for the given index and passing it, with all three, to HandleFactory.apply.
 */
package unnamed;

/**
 * Named value with a level, applied to a section.
 */
public final class NamedSetting
{
    private final Short level;
    private final ImageSession          target;
    private final String name;


    public void apply(Section override, int index)
    {
        final DecimalFacade ctrl  = HandleFactory.create(override, index);
        HandleFactory.apply(ctrl, target, name, level);
    }


    public NamedSetting(ImageSession targetInfo, String name, int level)
    {
        this.target = targetInfo;
        this.name   = name;
        // The int is narrowed to short, so levels outside -32768..32767 wrap; 40000 is stored as
        // -25536.
        this.level  = (short) level;
    }
}

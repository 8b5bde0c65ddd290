/*
 * Holds an option token tied to its command line parser, with surrounding whitespace trimmed, plus
 * an enabled flag. Both name and flag are private and are read only through the static nameOf and
 * isEnabledOf helpers.
 */
package unnamed;

public class CommandOption {
    public final CommandLine owner;
    private final String name;
    private final boolean enabled;
    
    /**
     * Delegates to the private constructor, which trims the token, so a null token throws
     * NullPointerException there.
     */
    public CommandOption(final CommandLine parser, final String token, final boolean enable, final OptionAccess access)
    {
        this(parser, token, enable);
    }
    
    private boolean isEnabled ()
    {
        return this.enabled;
    }
    
    private String getName()
    {
        return this.name;
    }
    
    private CommandOption(final CommandLine parser, final String token, final boolean enable)
    {
        this.owner = parser;
        this.name = token.trim();
        this.enabled = enable;
    }
    
    public static String nameOf(CommandOption name)
    {
        return name.getName();
    }
    
    public static boolean isEnabledOf(CommandOption enabled)
    {
        return enabled.isEnabled();
    }
}

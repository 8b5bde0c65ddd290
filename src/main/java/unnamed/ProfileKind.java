/*
 * A coded enum with shared instances for codes 0 and 1; fromCode gives any other code a fresh
 * instance on each call, so == only matches for 0 and 1.
 */
package unnamed;

public class ProfileKind extends CodedEnum
{

    public static final ProfileKind DEFAULT;

    public static final ProfileKind SECOND;

    public static ProfileKind fromCode(int i)
    {
        switch(i)
        {
        case 0:
            return DEFAULT;

        case 1:
            return SECOND;
        }
        return new ProfileKind(i, Rectangle2.decodeString(""));
    }

    private ProfileKind(int code, String label)
    {
        super(code, label);
    }

    static 
    {
        DEFAULT = new ProfileKind(0, com.drew.metadata.iptc.Con.j(""));
        SECOND = new ProfileKind(1, Rectangle2.decodeString(""));
    }
}

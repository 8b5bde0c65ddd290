/*
 * Each instance keeps either its codes or its names and leaves the other array null. Equality and
 * hashing go by the runtime class and the content of both arrays, so two separately built
 * instances of one code are equal, and the display string plays no part. The static matches
 * helpers let subclasses compare a code or name with a known constant.
 */
package unnamed;

import java.util.Arrays;

/**
 * Base of the open enums that stand for a code of a file format: the known values are
 * shared constants, an unknown code gets a new instance. A value is keyed by one or more
 * int codes or by one or more names, and carries a display string.
 */
public abstract class CodedEnum
{
    /**
     * Exactly one of codes and names is non-null, fixed by the constructor used; the arrays are
     * stored and returned uncopied, so a caller changing one changes this value and its hash.
     */
    private final int[] codes;
    private final String[] names;
    private final String displayString;

    protected CodedEnum(int code, String displayString)
    {
        this(new int[] { code }, displayString);
    }

    protected CodedEnum(int[] codes, String displayString)
    {
        this.codes = codes;
        this.names = null;
        this.displayString = displayString;
    }

    protected CodedEnum(String name, String displayString)
    {
        this(new String[] { name }, displayString);
    }

    protected CodedEnum(String[] names, String displayString)
    {
        this.codes = null;
        this.names = names;
        this.displayString = displayString;
    }

    /**
     * Only for code-keyed values: on a name-keyed one codes is null and this throws
     * NullPointerException.
     */
    public int getCode()
    {
        return codes[0];
    }

    public int[] getCodes()
    {
        return codes;
    }

    public String getName()
    {
        return names[0];
    }

    public String[] getNames()
    {
        return names;
    }

    public String toString()
    {
        return displayString;
    }

    public boolean equals(Object o)
    {
        // Exact class check, not instanceof: a subclass instance never equals a parent instance,
        // which keeps equals symmetric.
        if (o == null || o.getClass() != getClass())
        {
            return false;
        }
        CodedEnum other = (CodedEnum) o;
        return Arrays.equals(codes, other.codes) && Arrays.equals(names, other.names);
    }

    public int hashCode()
    {
        return 31 * Arrays.hashCode(codes) + Arrays.hashCode(names);
    }

    protected static boolean matches(int code, int known)
    {
        return code == known;
    }

    /**
     * Matches only an array holding exactly one code equal to known; {3, 4} against 3 gives false,
     * as does null.
     */
    protected static boolean matches(int[] codes, int known)
    {
        return codes != null && codes.length == 1 && codes[0] == known;
    }

    protected static boolean matches(String name, String known)
    {
        return name != null && name.equals(known);
    }

    protected static boolean matches(String[] names, String known)
    {
        return names != null && names.length == 1 && matches(names[0], known);
    }

    protected static boolean isCode(int code, int known)
    {
        return matches(code, known);
    }

    protected static boolean matchesCode(int code, int known)
    {
        return matches(code, known);
    }

    protected static boolean hasCode(int code, int known)
    {
        return matches(code, known);
    }

    protected static boolean codeMatches(int code, int known)
    {
        return matches(code, known);
    }

    protected static boolean codeEquals(int code, int known)
    {
        return matches(code, known);
    }

    protected static boolean matchesName(String name, String known)
    {
        return matches(name, known);
    }
}

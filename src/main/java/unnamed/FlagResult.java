package unnamed;

/**
 * The options of a metadata node, as bits: whether it has a value, is a schema (a node without a name of
 * its own) or an array (whose children are numbered).
 */
public class FlagResult {
    public static final int DEFINED = 1;
    public static final int ANONYMOUS = 2;
    public static final int INDEXED = 4;

    private final int flags;

    public FlagResult(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isDefined() {
        return (flags & DEFINED) != 0;
    }

    public boolean isAnonymous() {
        return (flags & ANONYMOUS) != 0;
    }

    public boolean isIndexed() {
        return (flags & INDEXED) != 0;
    }
}

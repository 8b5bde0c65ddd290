package unnamed;

/**
 * The walk over a metadata tree: its options, the namespace prefix it reports, and whether the walk of
 * the current siblings is to be cut short.
 */
public class ItemContext {
    /** Options of the walk. */
    public static class Options {
        private final boolean hideCollapsed;
        private final boolean relativeNames;
        private final boolean skipChildren;

        public Options(boolean hideCollapsed, boolean relativeNames, boolean skipChildren) {
            this.hideCollapsed = hideCollapsed;
            this.relativeNames = relativeNames;
            this.skipChildren = skipChildren;
        }

        /** Whether nodes made implicitly are left out. */
        public boolean hidesCollapsed() {
            return hideCollapsed;
        }

        /** Whether paths are given relative to the parent. */
        public boolean usesRelativeNames() {
            return relativeNames;
        }

        /** Whether the children of a node are left out. */
        public boolean skipsChildren() {
            return skipChildren;
        }
    }

    private final Options options;
    private String prefix;
    public boolean restartPending = false;

    public ItemContext(Options options, String prefix) {
        this.options = options;
        this.prefix = prefix;
    }

    public Options getOptions() {
        return options;
    }

    public String getPrefix() {
        return prefix;
    }

    /** The namespace of a schema node that the walk enters. */
    public void addName(String name) {
        this.prefix = name;
    }
}

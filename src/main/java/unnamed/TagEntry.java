package unnamed;

/**
 * The fill part of a conditional format rule, seen through its rule.
 */
public final class TagEntry {
    private final MethodSignature rule;

    public TagEntry(MethodSignature rule) {
        this.rule = rule;
    }

    /** The rule's fill block. */
    public DebugInfoBlock getEntry() {
        return rule.getDebugInfo();
    }
}

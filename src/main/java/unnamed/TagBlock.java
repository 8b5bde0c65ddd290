package unnamed;

/**
 * The border part of a conditional format rule, seen through its rule.
 */
public final class TagBlock {
    private final MethodSignature rule;

    public TagBlock(MethodSignature rule) {
        this.rule = rule;
    }

    /** The rule's border block. */
    public PackedFlags getBlock() {
        return rule.getCodeBlock();
    }
}

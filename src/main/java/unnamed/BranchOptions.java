package unnamed;

/**
 * The marker argument of BranchCombiner's constructor, which Equivalence calls; it carries nothing.
 */
public final class BranchOptions {

    private BranchOptions() {
    }
}

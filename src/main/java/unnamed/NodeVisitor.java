package unnamed;

/**
 * Told of the cache entries dropped when a cell changes: the entry itself, then its
 * dependents, level by level.
 */
public interface NodeVisitor {

    /** The cached value of an entry is dropped. */
    void visitNode(Node3 entry);

    /** The dependents of an entry are about to be dropped; they may be sorted here. */
    void visitChildren(ConditionalNode[] children);

    /** A dependent entry is dropped, at the given depth. */
    void visitChild(ConditionalNode child, int level);
}

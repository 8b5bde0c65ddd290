package unnamed;

/**
 * The tree that owns a set of {@link RedBlackNode}s and holds its root.
 */
public class TreeOwner {
    private RedBlackNode root;

    public static void setRoot(TreeOwner owner, RedBlackNode root) {
        owner.root = root;
    }
}

package unnamed;

/**
 * A metadata tree, by its root node.
 */
public class Document2 {
    public final ItemNode root;

    public Document2(ItemNode root) {
        this.root = root;
    }
}

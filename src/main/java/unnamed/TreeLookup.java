/*
 * Maps an integer to a leaf index by walking a tree of splitters from its root.
 */
package unnamed;

public class TreeLookup extends IntArrayView {
    private final ScoredItem2 root;
    private final MedianCutQuantizer tree;

    @Override
    public int readAt(int i) {
        ScoredItem2 node;
        ScoredItem2 current = root;
        // Each node's splitter picks the next node for i until a node without a splitter is
        // reached, and that node's index is the result.
        while ((node = current).splitter != null)
            current = node.splitter.select(i);
        return node.index;
    }

    public TreeLookup(MedianCutQuantizer tree, ScoredItem2 root, int[] data) {
        super(data);
        this.tree = tree;
        this.root = root;
    }
}

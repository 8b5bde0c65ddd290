package unnamed;

/**
 * Evaluates to the result of its first child node.
 */
public final class FirstDelegate extends TreeNode3 {

    public FirstDelegate(int nodeId) {
        super(nodeId);
    }

    @Override
    public Object evaluateWith(ChangeTrackingWrapper context) throws ProcessingException3 {
        return children[0].evaluateWith(context);
    }
}

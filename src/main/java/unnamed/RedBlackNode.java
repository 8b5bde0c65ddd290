/*
 * Node of a self-balancing binary search tree that keeps a three-state balance per node and
 * restores it with single and double rotations. Rotations swap keys rather than relinking the top
 * node, so a subtree's root object never changes and its parent needs no update. The owner's root
 * is reset only when the last node is deleted. insert and the rebalance methods report whether a
 * subtree's height changed, which tells the caller whether to keep rebalancing.
 */
package unnamed;

public class RedBlackNode {
    /**
     * Called after the left subtree grew by one, and returns true when this subtree grew too. A
     * balanced node becomes left-heavy and grows, and a right-heavy node becomes balanced. A
     * left-heavy node needs a rotation, which restores the former height, so it returns false.
     */
    private boolean rebalanceAfterInsertLeft()
    {
        switch (balance) {
        case BALANCED:
            balance = NodeColor.LEFT_HEAVY;
            return true;
        case LEFT_HEAVY:
            // When the left child leans the same way, one rotation that lifts its key fixes the
            // imbalance and leaves both touched nodes balanced.
            if (left.balance == NodeColor.LEFT_HEAVY)
            {
                rotateLeft();

                balance = NodeColor.BALANCED;
                right.balance = NodeColor.BALANCED;
            }
            else
            {
                // The grandchild's balance is read before the double rotation moves keys around,
                // because it decides the new balances of both children. Balance fields stay with
                // the node objects while keys move, so each touched balance is reset explicitly.
                NodeColor otherBalance = left.right.balance;

                left.rotateRight();
                rotateLeft();

                switch (otherBalance) {
                case LEFT_HEAVY:
                    left.balance = NodeColor.BALANCED;
                    right.balance = NodeColor.RIGHT_HEAVY;
                    break;
                case RIGHT_HEAVY:
                    left.balance = NodeColor.LEFT_HEAVY;
                    right.balance = NodeColor.BALANCED;
                    break;
                default:
                    left.balance = NodeColor.BALANCED;
                    right.balance = NodeColor.BALANCED;
                    break;
                }

                balance = NodeColor.BALANCED;
            }

            return false;
        default: // RIGHT_HEAVY:
            balance = NodeColor.BALANCED;
            return false;
        }
    }

    public Comparable getKey() {
	    return key;
    }
    public static RedBlackNode getLeft(RedBlackNode node){
        return node.left;
    }


    /**
     * Descends by compareTo, and equal keys go right. Returns true when this subtree got taller.
     * Because of the && short-circuit, rebalancing runs only when the child reports growth, and
     * once growth is absorbed the false result stops the work on the way up.
     */
    public boolean insert(Comparable newKey)
    {
	    if (newKey.compareTo(key) < 0)
    	{
    	    if (left == null)
    	    {
    		    left = new RedBlackNode(owner, newKey, this);
    		    return rebalanceAfterInsertLeft();
        	}
    	    else
    	    {
    		    return left.insert(newKey) && rebalanceAfterInsertLeft();
        	}
    	}
    	else
    	{
		    if (right == null)
		    {
    			right = new RedBlackNode(owner, newKey, this);
    			return rebalanceAfterInsertRight();
    	    }
		    else
    		{
    			return right.insert(newKey) && rebalanceAfterInsertRight();
		    }
    	}
    }
    /**
     * A node with children takes over the key of its in-order predecessor, or of its successor
     * when there is no left child. That other node is unlinked instead, and its single possible
     * child is linked into its place.
     */
    public void delete()
    {
	boolean isLeft;
	RedBlackNode child;
	RedBlackNode pathLastNode;

	if ((parent == null) && (left == null) && (right == null))
	{
	    // Deleting the only node of the tree
	    key = null;
		TreeOwner.setRoot(this.owner, null);
	}
	else
	{
	    if ((left == null) && (right == null))
	    {
		pathLastNode = this;
		key = null;
		// A leaf is unlinked directly; isLeft records which side of its parent loses height.
		isLeft = (pathLastNode == pathLastNode.parent.left);
		child = null;
	    }
	    else
	    {
		RedBlackNode keyNode;

		// Take over the key of the nearest node and unlink that node instead
		keyNode = (left != null) ? left.maxNode() : right.minNode();
		key = keyNode.key;
		isLeft = (keyNode == keyNode.parent.left);
		// A predecessor has no right child and a successor has no left child, so this picks the
		// only child it can have, or null.
		child = keyNode.left != null ? keyNode.left : keyNode.right;
		pathLastNode = keyNode;
	    }

	    pathLastNode = pathLastNode.parent;
	    if (isLeft)
		pathLastNode.left = child;
	    else
		pathLastNode.right = child;

	    if (child != null)
		child.parent = pathLastNode;

	    // Rebalance upwards as long as the subtree got shorter
	    while (isLeft ? pathLastNode.rebalanceAfterDeleteLeft() : pathLastNode.rebalanceAfterDeleteRight())
	    {
		// Reaching the root with the height still reduced ends the walk, since nothing above it
		// needs updating.
		if (pathLastNode.parent == null)
		    return;

		// isLeft is computed before moving up, because it must name the side of the new
		// pathLastNode that shrank.
		isLeft = (pathLastNode == pathLastNode.parent.left);
		pathLastNode = pathLastNode.parent;
	    }
	}
    }











    /**
     * Counts this node and all its descendants by recursion; a leaf gives 1.
     */
    public int countNodes()
    {
	return 1
	    + (left == null ? 0 : left.countNodes())
	    + (right == null ? 0 : right.countNodes());
    }

    /**
     * Returns the largest key in the left subtree if there is one. Otherwise it returns the first
     * ancestor reached from its right side, or null when this node holds the smallest key.
     */
    public RedBlackNode predecessor()
    {
	if (left != null)
	{
	    RedBlackNode node = left.maxNode();
	    if (node != null)
		return node;
	}

	RedBlackNode node = this;

	while (node.parent != null)
	{
	    // Coming up from a right child means this parent's key is smaller, so the parent is the
	    // answer.
	    if (node != node.parent.left)
		return node.parent;
	    node = node.parent;
	}

	return null;
    }

    public RedBlackNode(TreeOwner owner, Comparable key, RedBlackNode parent)
    {
	this.owner = owner;
	this.key = key;
	left = null;
	right = null;
	this.parent = parent;
	balance = NodeColor.BALANCED;
    }
    /**
     * Called after the left subtree shrank by one, and returns true when this subtree also got
     * shorter, so the caller keeps going up. The height stays the same only in the
     * balanced-to-right-heavy shift and in the rotation over a balanced right child.
     */
    private boolean rebalanceAfterDeleteLeft()
    {
        switch (balance) {
        case BALANCED:
            balance = NodeColor.RIGHT_HEAVY; // Left branch got shorter
            return false;
        case RIGHT_HEAVY:
            if (right.balance == NodeColor.RIGHT_HEAVY) // Right branch is already heavy
            {
                rotateRight();

                balance = NodeColor.BALANCED;
                left.balance = NodeColor.BALANCED;

                return true;
            }
            else if (right.balance == NodeColor.BALANCED) // Right branch is balanced
            {
                // The right child had equal subtrees, so this rotation keeps the height; the new
                // top ends left-heavy and false is returned.
                rotateRight();

                balance = NodeColor.LEFT_HEAVY;
                left.balance = NodeColor.RIGHT_HEAVY;

                return false;
            }
            else // Right branch is left-heavy
            {
                // As on insert, the grandchild's balance is read before rotating, because keys
                // move but balance fields do not.
                NodeColor otherBalance = right.left.balance;

                right.rotateLeft();
                rotateRight();

                switch (otherBalance) {
    			case LEFT_HEAVY:
    			    left.balance = NodeColor.BALANCED;
    			    right.balance = NodeColor.RIGHT_HEAVY;
    			    break;
    			case RIGHT_HEAVY:
    			    left.balance = NodeColor.LEFT_HEAVY;
    			    right.balance = NodeColor.BALANCED;
    			    break;
    			default:
    			    left.balance = NodeColor.BALANCED;
    			    right.balance = NodeColor.BALANCED;
    			    break;
    			}

                balance = NodeColor.BALANCED;

                return true;
            }
        default: // LEFT_HEAVY
            balance = NodeColor.BALANCED;
            return true;
        }
    }
    /**
     * Mirror of predecessor: returns the smallest key in the right subtree, else the first
     * ancestor reached from its left side, or null for the largest key.
     */
    public RedBlackNode successor()
    {
	if (right != null)
	{
	    RedBlackNode node = right.minNode();
	    if (node != null)
		return node;
	}

	RedBlackNode node = this;

	while (node.parent != null)
	{
	    if (node != node.parent.right)
		return node.parent;
	    node = node.parent;
	}

	return null;
    }
    /**
     * Mirror of rebalanceAfterDeleteLeft for a right subtree that shrank, with the same meaning
     * for the return value.
     */
    private boolean rebalanceAfterDeleteRight()
    {
        switch (balance) {
        case LEFT_HEAVY:
            if (left.balance == NodeColor.LEFT_HEAVY) // Left branch is already heavy
            {
                rotateLeft();

                balance = NodeColor.BALANCED;
                right.balance = NodeColor.BALANCED;

                return true;
            }
            else if (left.balance == NodeColor.BALANCED) // Left branch is balanced
            {
                rotateLeft();

                balance = NodeColor.RIGHT_HEAVY;
                right.balance = NodeColor.LEFT_HEAVY;

                return false;
            }
            else // Left branch is right-heavy
            {
                NodeColor otherBalance = left.right.balance;

                left.rotateRight();
                rotateLeft();

                switch (otherBalance) {
                case LEFT_HEAVY:
                    left.balance = NodeColor.BALANCED;
                    right.balance = NodeColor.RIGHT_HEAVY;
                    break;
                case RIGHT_HEAVY:
                    left.balance = NodeColor.LEFT_HEAVY;
                    right.balance = NodeColor.BALANCED;
                    break;
                default:
                    left.balance = NodeColor.BALANCED;
                    right.balance = NodeColor.BALANCED;
                    break;
                }

                balance = NodeColor.BALANCED;

                return true;
            }
        case RIGHT_HEAVY:
            balance = NodeColor.BALANCED; // Right branch got shorter
            return true;
        default: // BALANCED
            balance = NodeColor.LEFT_HEAVY;
            return false;
        }
    }
    /**
     * Lifts the left child's key into this node and moves the old key into the former left child,
     * which becomes the right child. For example, P(kP; L, C) with L = (kL; A, B) becomes P(kL; A,
     * L(kP; B, C)). Only A and C change parent, and balances are left to the caller.
     */
    private void rotateLeft()
    {
	Comparable tmpKey = key;
	key = left.key;
	left.key = tmpKey;
	RedBlackNode tmpNode = left;
	left = tmpNode.left;
	tmpNode.left = tmpNode.right;
	tmpNode.right = right;
	right = tmpNode;

	if (left != null)
	    left.parent = this;
	if (right.right != null)
	    right.right.parent = right;
    }

    /**
     * Mirror image of rotateLeft: P(kP; A, R) with R = (kR; B, C) becomes P(kR; R(kP; A, B), C),
     * and only C and A get new parent links.
     */
    private void rotateRight()
    {
	Comparable tmpKey = key;
	key = right.key;
	right.key = tmpKey;
	RedBlackNode tmpNode = right;
	right = tmpNode.right;
	tmpNode.right = tmpNode.left;
	tmpNode.left = left;
	left = tmpNode;

	if (right != null)
	    right.parent = this;
	if (left.left != null)
	    left.left.parent = left;
    }

    public static RedBlackNode getRight(RedBlackNode node){
        return node.right;
    }
    public static Comparable keyOf(RedBlackNode node) {
	return node.key;
    }

    

    /**
     * Mirror of rebalanceAfterInsertLeft for growth in the right subtree.
     */
    private boolean rebalanceAfterInsertRight()
    {
        switch (balance) {
        case BALANCED:
            balance = NodeColor.RIGHT_HEAVY;
            return true;
        case LEFT_HEAVY:
            balance = NodeColor.BALANCED;
            return false;
        default: // RIGHT_HEAVY:
            if (right.balance == NodeColor.RIGHT_HEAVY)
            {
                rotateRight();

                balance = NodeColor.BALANCED;
                left.balance = NodeColor.BALANCED;
            }
            else
            {
                NodeColor otherBalance = right.left.balance;

                right.rotateLeft();
                rotateRight();

                switch (otherBalance) {
                case LEFT_HEAVY:
                    left.balance = NodeColor.BALANCED;
                    right.balance = NodeColor.RIGHT_HEAVY;
                    break;
                case RIGHT_HEAVY:
                    left.balance = NodeColor.LEFT_HEAVY;
                    right.balance = NodeColor.BALANCED;
                    break;
                default:
                    left.balance = NodeColor.BALANCED;
                    right.balance = NodeColor.BALANCED;
                    break;
                }

                balance = NodeColor.BALANCED;
            }

            return false;
        }
    }

    /**
     * Follows left links to the leftmost node of this subtree, and returns this when there is no
     * left child.
     */
    public RedBlackNode minNode()
    {
    	RedBlackNode node = this;
    	while (node.left != null)
    	    node = node.left;
    	return node;
    }

    public RedBlackNode maxNode()
    {
    	RedBlackNode node = this;
    	while (node.right != null)
    	    node = node.right;
    	return node;
    }

 // Tree owner of this node.
    public final TreeOwner owner;
    // Key of this node
    private Comparable key;
    // Node balance
    private NodeColor balance;

    // First sub-node (left)
    private RedBlackNode left;
    // Second sub-node (right)
    private RedBlackNode right;
    // Parent node
    private RedBlackNode parent;
}

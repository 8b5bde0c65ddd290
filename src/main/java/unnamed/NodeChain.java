/*
 * Keeps a stack of tree nodes that are linked through their parent fields, with head at the top.
 * reverse pushes a right-linked run so that its last node ends up on top. removeHead pops the top
 * node and pushes the right-linked run that starts at the popped node's left child.
 */
package unnamed;

public class NodeChain<K, V> {
    public void reverse(LinkedTreeNode<K, V> head) {
        LinkedTreeNode<K, V> p = null;
        // For a run A, B, C linked by right, this sets B.parent to A and C.parent to B, and head
        // becomes C.
        for (LinkedTreeNode<K, V> q = head; q != null; q = q.right) {
            q.parent = p;
            p = q;
        }
        this.head = p;
    }

    public LinkedTreeNode<K, V> removeHead() {
        final LinkedTreeNode<K, V> oldHead = head;
        // An empty chain returns null and leaves head unchanged.
        if(oldHead==null)
            return null;
        final LinkedTreeNode<K, V> newHead = oldHead.parent;
        LinkedTreeNode<K, V> p = newHead;
        // Clears the popped node's parent so that it no longer points into the remaining stack.
        oldHead.parent = null;

        for (LinkedTreeNode<K, V> q = oldHead.left; q != null; q = q.right) {
            q.parent = p;
            p = q;
        }

        head = p;

        return oldHead;
    }

    private LinkedTreeNode<K, V> head;
}

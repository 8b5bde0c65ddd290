/*
 * Daemon worker that drains a stack of queued node refreshes, passing each node's nodeChanged call
 * and a tree repaint to SwingUtil.invoke while the owner shows a wait cursor. After each batch it
 * waits on lock for up to five seconds and ends if nothing was queued meanwhile; enqueue pushes a
 * request and wakes it.
 */
package unnamed;

import java.util.Stack;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/** refreshes queued tree nodes on a background thread */
public final class TreeRefreshThread extends Thread {
    /**
     * Stack pops the newest entry first, so later requests are refreshed before earlier ones.
     */
    private volatile Stack pending = new Stack();
    private volatile boolean running;
    public final TreeFileChooserUI owner;
    private Object lock = new Object();

    public TreeRefreshThread (TreeFileChooserUI owner, StyledFileChooser parent) {
       super (LiteralsB.unscramble(""));
       this.owner = owner;
       running = true;
       setDaemon(true); // so the background thread won't prevent the JVM from shutting down
       parentChooser = parent;
    } private StyledFileChooser parentChooser;
    @Override
    public void run() {
        for (;;) {
            if (running == false) {
                return;
            }
          
            owner.showWaitCursor();

            while (pending.size() > 0) {
                final NodeRefresh nextEntry = (NodeRefresh) pending.pop();
                final FolderNode nextNode = nextEntry.node;
                final JTree ownerTree = nextEntry.tree;
                solvazo.SwingUtil.invoke(
                 () -> {
                     ((DefaultTreeModel) ownerTree.getModel())
                             .nodeChanged(nextNode);
                       ownerTree.repaint();
                     });
            }

            owner.resetCursor();
            
            try {
                synchronized (lock) {
                    lock.wait (5000l);
                }
                // stop once nothing new was queued while waiting
                if (pending.size() == 0)
                    running = false;
            } catch (InterruptedException ie) {
                ie.printStackTrace ();
            }
        }
    }
    public void enqueue (FolderNode node, JTree tree) {
        // isAlive is false before start and after run returns, so enqueue throws then.
        if (!isAlive()) throw new IllegalArgumentException (SpecialFunctions.unscramble(""));
        synchronized (lock) {
            // Once running is false the request is dropped, because run will not loop again.
            if (running) {
                pending.addElement(new NodeRefresh(node, tree));
                lock.notifyAll();
            }
        }
    }

}

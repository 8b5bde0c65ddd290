/*
 * When a FolderNode is expanded, this walks its direct children. For each child that is itself a
 * FolderNode, it calls ensureLoaded and then has the owning chooser load that child's children
 * into the event's tree, one level ahead of the user. Collapsing does nothing.
 */
package unnamed;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/** Loads the folders below an expanded folder node in the background. */
public class TreeExpansionHandler implements TreeExpansionListener {
  public final TreeFileChooserUI owner;

  public TreeExpansionHandler(TreeFileChooserUI owner) {
    this.owner = owner;
  }

  @Override
  public void treeExpanded(TreeExpansionEvent event) {
    Object last = event.getPath().getLastPathComponent();
    if (!(last instanceof FolderNode)) {
      return;
    }
    FolderNode node = (FolderNode) last;
    // The event source is cast to JTree, so a source of another type throws ClassCastException.
    JTree tree = (JTree) event.getSource();
    for (int i = 0; i < node.getChildCount(); i++) {
      if (node.getChildAt(i) instanceof FolderNode) {
        FolderNode child = (FolderNode) node.getChildAt(i);
        child.ensureLoaded();
        owner.loadChildren(child, tree);
      }
    }
  }

  @Override
  public void treeCollapsed(TreeExpansionEvent event) {
  }
}

package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/** Hands the folders selected in the tree on to the file chooser. */
public class TreeSelectionHandler implements TreeSelectionListener {
  public final TreeFileChooserUI owner;

  public TreeSelectionHandler(TreeFileChooserUI owner) {
    this.owner = owner;
  }

  @Override
  public void valueChanged(TreeSelectionEvent e) {
    // the tree is being changed by the chooser itself while updatingTree is false
    if (owner.updatingTree) {
      owner.syncSelectedFiles();
    }
  }
}

/*
 * Action listener that moves the chooser of its TreeFileChooserUI owner to the parent directory
 * each time it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener5 implements ActionListener {
  public final TreeFileChooserUI owner;

  public DelegatingActionListener5(TreeFileChooserUI treeFileChooserUI) {
    owner = treeFileChooserUI;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.chooser.changeToParentDirectory();
  }
}

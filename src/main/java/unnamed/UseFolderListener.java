/*
 * Forwards every action event it receives, unchanged, to onDngToggled of the ImportDialog it was
 * built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UseFolderListener implements ActionListener {
  public final ImportDialog owner;

  public UseFolderListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onDngToggled(e);
  }
}

/*
 * Forwards every action event from the component it is registered on to the owning ImportDialog's
 * onImportClicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ImportListener implements ActionListener {
  public final ImportDialog owner;

  public ImportListener(ImportDialog owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    owner.onImportClicked(e);
  }
}
